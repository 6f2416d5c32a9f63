package unnamed;

/**
 * CounterTracker's companion (CounterTracker.Companion); its users read no member of it.
 */
public final class CounterCompanion {
    public CounterCompanion(byte marker) {
    }
}
