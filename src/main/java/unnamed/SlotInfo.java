/*
 * Holder pairing a media3 Timeline with an int index and a long timestamp, all set once in the
 * constructor.
 */
package unnamed;

public final class SlotInfo {
    public final androidx.media3.common.Timeline key;
    public final int index;
    public final long timestamp;

    public SlotInfo(androidx.media3.common.Timeline a, int i, long l) {
        this.key = a;
        this.index = i;
        this.timestamp = l;
    }
}
