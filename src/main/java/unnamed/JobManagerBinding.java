/*
 * Holds one provider reference; its constructor is private to this class.
 */
package unnamed;

public final class JobManagerBinding {
    private final MarkerInterface jobManagerProvider;

    private JobManagerBinding(MarkerInterface jobManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
    }
}
