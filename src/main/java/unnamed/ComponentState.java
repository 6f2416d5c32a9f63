package unnamed;

/** The state of a component; NoOpState is the one that does nothing. */
public abstract class ComponentState {
}
