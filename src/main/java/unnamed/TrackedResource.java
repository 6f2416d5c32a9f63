package unnamed;

/** A resource whose collection is watched through a ResourceCleanupRef. */
public interface TrackedResource {
}
