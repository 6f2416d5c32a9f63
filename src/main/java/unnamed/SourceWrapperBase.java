package unnamed;

/**
 * Base of SourceWrapper2; its users call no member of it.
 */
public abstract class SourceWrapperBase {
}
