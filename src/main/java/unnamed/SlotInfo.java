package unnamed;

/**
 * Immutable record of a key, an index and a timestamp.
 */
public final class SlotInfo {
    public final ConfigHolder11 key;
    public final int index;
    public final long timestamp;

    public SlotInfo(ConfigHolder11 a, int i, long l) {
        this.key = a;
        this.index = i;
        this.timestamp = l;
    }
}
