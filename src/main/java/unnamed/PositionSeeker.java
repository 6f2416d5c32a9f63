/*
 * Maps media time in microseconds to stream positions and back, and reports seekability, duration,
 * flags and start and end offsets.
 */
package unnamed;

public interface PositionSeeker {
    boolean isSeekable();

    long getDurationUs();

    OperandPair getSeekPoints(long timeUs);

    long getTimeUs(long position);

    int getFlags();

    long getStartOffset();

    long getEndOffset();
}
