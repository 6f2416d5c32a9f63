/*
 * Contract for seeking: whether it is possible, the duration, and the points for a time.
 */
package unnamed;

public interface SeekTable {
    boolean isSeekable();

    long getDurationUs();

    OperandPair getSeekPoints(long timeUs);
}
