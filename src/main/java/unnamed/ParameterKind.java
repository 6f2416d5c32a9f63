package unnamed;

/**
 * Constant order fixes ordinal(), so INSTANCE is 0 and VALUE is 3.
 */
public enum ParameterKind
{
    INSTANCE,
    CONTEXT,
    EXTENSION_RECEIVER,
    VALUE;
}
