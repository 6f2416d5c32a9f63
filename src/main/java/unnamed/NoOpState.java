package unnamed;

/**
 * A component state that adds nothing to its base.
 */
public final class NoOpState extends ComponentState {
}
