package unnamed;

/** Receives dispatched events (VersionGatedObserver). */
public interface ocd {
    void dispatch(Object event);
}
