package unnamed;

/** The state a ListenerSet is in. */
public interface ListenerState {
}
