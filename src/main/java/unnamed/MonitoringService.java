package unnamed;

/**
 * Lists three monitoring services; declaration order fixes their ordinals.
 */
public enum MonitoringService {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    private MonitoringService() {
    }
}
