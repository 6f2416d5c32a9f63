package unnamed;

/**
 * The message of a failed unit check (ElapsedDuration.get), formatted only when the check fails.
 */
public final class UnsupportedTemporal {
    public final byte kind;
    public final Object unit;

    public UnsupportedTemporal(byte kind, Object unit) {
        this.kind = kind;
        this.unit = unit;
    }

    @Override
    public final String toString() {
        return "Unsupported unit: " + this.unit;
    }
}
