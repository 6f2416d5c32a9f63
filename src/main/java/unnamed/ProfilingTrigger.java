package unnamed;

/**
 * The trigger a ProfilingInfo holds; its users call only Object's members on it.
 */
public interface ProfilingTrigger {
}
