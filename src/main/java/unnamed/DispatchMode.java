package unnamed;

/**
 * Three dispatch states: unknown, dispatching, and not dispatching.
 */
public enum DispatchMode
{
    Unknown,
    Dispatching,
    NotDispatching;
}
