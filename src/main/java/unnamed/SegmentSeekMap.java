/*
 * Seek index that maps a requested time through a LongMapper and turns the result into a position
 * via SeekPositionCalculator. It always reports itself seekable and returns the stored duration.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

public final class SegmentSeekMap implements SeekIndex {
    public final LongMapper timeline;
    public final long durationUs;
    public final long dataLength;
    public final long dataStart;
    public final long bitrate;
    public final long frameSize;

    public SegmentSeekMap(LongMapper segmentSeekTimeline, long durationUs, long dataStart, long length, long dataLength, long bitrate) {
        this.timeline = segmentSeekTimeline;
        this.durationUs = durationUs;
        // Fields take the constructor arguments by position, not by name: the third argument goes
        // to dataLength, the fourth to dataStart, the fifth to bitrate and the sixth to frameSize.
        this.dataLength = dataStart;
        this.dataStart = length;
        this.bitrate = dataLength;
        this.frameSize = bitrate;
    }

    @Override // unnamed.SeekIndex
    public final OperandPair getSeekPoints(long j) {
        long j2 = this.timeline.apply(j);
        long positions = SeekPositionCalculator.calculate(j2, 0L, this.dataLength, dataStart, bitrate, frameSize);
        // The start and end points are the same SeekPoint, which pairs the requested time j with
        // the computed position.
        SeekPoint operand = new SeekPoint(j, positions);
        return new OperandPair(operand, operand);
    }

    @Override // unnamed.SeekIndex
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekIndex
    public final long getDurationUs() {
        return durationUs;
    }
}
