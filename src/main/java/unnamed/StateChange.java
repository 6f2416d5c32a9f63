package unnamed;

/** One change reported to a StateListener2. */
public interface StateChange {
}
