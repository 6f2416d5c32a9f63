package unnamed;

/**
 * The success value a ResultCallback2 receives; its users read no member of it.
 */
public interface ContinuationArg {
}
