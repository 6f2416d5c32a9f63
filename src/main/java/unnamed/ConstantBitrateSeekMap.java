package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * A {@link SeekMap} for content with a constant bitrate.
 */
public class ConstantBitrateSeekMap implements SeekMap {

    public final long inputLength;
    public final long firstFramePosition;
    public final int bytesPerFrame;
    public final int bitrate;
    public final boolean allowSeeking;
    public final boolean timeSeekable;

    // Derived seek state.
    public final long dataSize;
    public final long durationUs;

    /**
     * Creates a new instance.
     *
     * @param inputLength         The length of the input in bytes, or -1 if unknown.
     * @param firstFramePosition  The position of the first frame of data.
     * @param bitrate             The bitrate in bits per second.
     * @param bytesPerFrame       The size of a frame in bytes, or -1 if the
     *                            stream contains frames of varying sizes.
     * @param allowSeeking        Whether seeking is allowed.
     * @param timeSeekable        Whether time-seeking is allowed.
     */
    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, int bitrate, int bytesPerFrame, boolean allowSeeking, boolean timeSeekable) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        // Frames of varying sizes are stepped through one byte at a time.
        this.bytesPerFrame = bytesPerFrame == -1 ? 1 : bytesPerFrame;
        this.bitrate = bitrate;
        this.allowSeeking = allowSeeking;
        this.timeSeekable = timeSeekable;
        if (inputLength == -1L) {
            this.dataSize = -1L;
            // An unknown length also leaves the duration unknown. This value, one above
            // Long.MIN_VALUE, marks that state.
            this.durationUs = -9223372036854775807L;
            return;
        }
        this.dataSize = inputLength - firstFramePosition;
        // Duration is bits divided by bits per second, in microseconds. For example, 1,000,000
        // bytes at 128,000 bit/s gives 62,500,000 us. bitrate must be nonzero, and a negative
        // dataSize counts as 0.
        this.durationUs = (Math.max(0L, dataSize) * 8 * 1000000L) / bitrate;
    }

    // SeekPositionMap implementation.

    @Override
    public final boolean isSeekable() {
        // The map is seekable if the length is known or seeking is explicitly allowed.
        return dataSize != -1L || allowSeeking;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    public final boolean isTimeSeekable() {
        return timeSeekable;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (dataSize == -1L && !allowSeeking) {
            // With no length and no permission, every request maps to the first frame at time 0.
            SeekPoint begin = new SeekPoint(0L, firstFramePosition);
            return new SeekMap.SeekPoints(begin, begin);
        }
        // This value is a byte offset from the first frame. At 128,000 bit/s and 1,000,000 us it
        // is 16,000. With 418-byte frames it rounds down to 15,884, which is 992,750 us.
        long approxBytesPerFrame = bitrate * timeUs / 8000000L;
        // Ensure the offset is a multiple of bytesPerFrame.
        long offset = (approxBytesPerFrame / bytesPerFrame) * bytesPerFrame;
        if (dataSize != -1L) {
            // Ensure the offset doesn't point into the last frame.
            offset = Math.min(offset, dataSize - bytesPerFrame);
        }
        // A negative time, or data shorter than one frame, would otherwise leave a negative
        // offset.
        offset = Math.max(offset, 0L);
        long seekPosition = firstFramePosition + offset;
        long seekTimeUs = (Math.max(0L, seekPosition - firstFramePosition) * 8 * 1000000L) / bitrate;
        SeekPoint firstSeekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // In the example above, the next frame at 16,302 bytes gives 1,018,875 us, so the
        // requested time falls between the two points.
        if (dataSize != -1L && seekTimeUs < timeUs) {
            // Offer the following frame as a second seek point.
            long secondSeekPosition = seekPosition + bytesPerFrame;
            // The second point is offered only when it starts inside the input.
            if (secondSeekPosition < inputLength) {
                long secondSeekTimeUs = (Math.max(0L, secondSeekPosition - firstFramePosition) * 8 * 1000000L) / bitrate;
                SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
                return new SeekMap.SeekPoints(firstSeekPoint, secondSeekPoint);
            }
        }
        return new SeekMap.SeekPoints(firstSeekPoint, firstSeekPoint);
    }
}
