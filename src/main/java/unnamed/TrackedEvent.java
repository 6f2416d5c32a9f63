package unnamed;

/**
 * An event DeferredCall3 hands to AnalyticsContext; its users read no member of it.
 */
public interface TrackedEvent {
}
