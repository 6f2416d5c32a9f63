/*
 * Holds three values, a log event key, an event count and inference duration stats, all typed as
 * Object and fixed at construction.
 */
package unnamed;

public final class InferenceStats {
    public final Object logEventKey;
    public final Object eventCount;
    public final Object inferenceDurationStats;

    public InferenceStats(Object logEventKey, Object eventCount, Object inferenceDurationStats) {
        this.logEventKey = logEventKey;
        this.eventCount = eventCount;
        this.inferenceDurationStats = inferenceDurationStats;
    }
}
