package unnamed;

/**
 * Base of ProfilingInfo (profiling-manager info); its users call only Object's members on it.
 */
public abstract class BaseProfilingInfo {
}
