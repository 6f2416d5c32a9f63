/*
 * A seek map that converts between byte positions and times using an average bitrate, relying on
 * BaseSeekMap for dataStartPosition, frameSize, bitrate and estimatedDurationUs. A known duration
 * is used in place of the estimate. A seek at or past that duration, with a known end position,
 * lands on the last frame instead of going through the base calculation.
 */
package unnamed;

public final class VariableBitrateSeekMap extends BaseSeekMap implements TimeSeeker {
    public final long durationUs;
    public final long minFrameSize;

    public VariableBitrateSeekMap(long headerEndPosition, long minFrameSize, int firstFrameSize, int frameSize, boolean isCbr, boolean isExact, long durationUs) {
        super(headerEndPosition, minFrameSize, firstFrameSize, frameSize, isCbr, isExact);
        this.durationUs = durationUs;
        // The minFrameSize argument goes only to the base constructor. This field holds
        // headerEndPosition, with -1 kept as unknown, and is returned as the data end position.
        this.minFrameSize = headerEndPosition == -1L ? -1L : headerEndPosition;
    }

    @Override
    public final long getDataStartPosition() {
        return dataStartPosition;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        long durationUs = this.durationUs;
        // -9223372036854775807L marks an unset time
        if (durationUs != -9223372036854775807L && timeUs >= durationUs) {
            long minFrameSize = this.minFrameSize;
            if (minFrameSize != -1L) {
                long frameSize = this.frameSize;
                long dataStartPosition = this.dataStartPosition;
                // The seek starts one frame before the end, but never before the data start.
                long position = Math.max(dataStartPosition, minFrameSize - frameSize);
                // frameSize + dataStartPosition - dataStartPosition is just frameSize, so this is
                // the play time of one frame. For example, 418 bytes at 128000 bps gives
                // 418*8*1000000/128000 = 26125 us, which is subtracted from the duration with a
                // floor of 0.
                long positionTimeUs = (Math.max(0L, frameSize + dataStartPosition - dataStartPosition) << 3) * 1000000L / bitrate;
                SeekPosition seekPosition;
                return new SeekPointPair(seekPosition = new SeekPosition(Math.max(0L, durationUs - positionTimeUs), position), seekPosition);
            }
        }
        return super.getSeekPoints(timeUs);
    }

    @Override
    public final long getDataEndPosition() {
        return minFrameSize;
    }

    @Override
    public final long getTimeUs(long position) {
        // Positions before the data start count as zero. For example, 16000 bytes past the start
        // at 128000 bps gives 16000*8*1000000/128000 = 1000000 us, and a bitrate of 0 throws
        // ArithmeticException.
        return (Math.max(0L, position - dataStartPosition) << 3) * 1000000L / bitrate;
    }

    @Override
    public final int getAverageBitrate() {
        return bitrate;
    }

    @Override
    public final long getDurationUs() {
        long durationUs = this.durationUs;
        if (durationUs != -9223372036854775807L) {
            return durationUs;
        }
        return estimatedDurationUs;
    }
}
