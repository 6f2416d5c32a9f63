package unnamed;

/** The event a ResultListener6 receives. */
public interface Event4 {
}
