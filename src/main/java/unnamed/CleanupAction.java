package unnamed;

/** What to run once a tracked resource is gone (ResourceCleanupRef). */
public interface CleanupAction {
}
