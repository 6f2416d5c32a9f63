package unnamed;

/** A monitor object to synchronize on. */
public final class LockObject {
}
