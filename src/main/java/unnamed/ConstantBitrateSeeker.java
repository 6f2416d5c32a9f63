/*
 * Maps playback time to byte offsets in a constant-bitrate MPEG audio stream, where every frame
 * has the same byte size and sample count. The constructor derives the frame count from the data
 * range and frame size, then the duration from that count. getSeekPoints turns a time into a frame
 * index, clamps it to the existing frames, and returns that frame's position, plus the next
 * frame's position when the target falls after it. All frame-to-time conversions go through
 * granuleToTimeUs, which rounds down.
 */
package unnamed;

import androidx.media3.extractor.MpegAudioUtil;
import androidx.media3.extractor.SeekPoint;

import java.math.RoundingMode;

public final class ConstantBitrateSeeker implements SeekTable {
    public final MpegAudioUtil.Header header;
    public final int samplesPerFrame;
    public final long dataStart;
    public final long totalFrames;
    public final long durationUs;

    public ConstantBitrateSeeker(MpegAudioUtil.Header frameHeader, int samplesPerFrame, long dataStart, long dataEnd) {
        this.header = frameHeader;
        this.samplesPerFrame = samplesPerFrame;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial frame: 1000 bytes of 417-byte frames gives 2
        // frames.
        this.totalFrames = (dataEnd - dataStart) / frameHeader.frameSize;
        // Must follow the totalFrames assignment, since the duration is computed from it.
        this.durationUs = this.granuleToTimeUs(this.totalFrames);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public final long granuleToTimeUs(long granule) {
        // The frame index times samples per frame gives a sample count, which is scaled by 1e6 /
        // sampleRate and rounded down: frame 19 at 1152 samples and 44100 Hz is 21888 samples, or
        // 496326 µs.
        long scaled = granule * (long) this.samplesPerFrame;
        long sampleRate = this.header.sampleRate;
        String tag = BinarySearch.TAG;
        return BinarySearch.scaleLargeValue(scaled, 1000000L, sampleRate, RoundingMode.DOWN);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final OperandPair getSeekPoints(long timeUs) {
        MpegAudioUtil.Header frameHeader = this.header;
        long numer = frameHeader.sampleRate * timeUs;
        long denom = this.samplesPerFrame * 1000000L;
        // Truncating division picks the frame that starts at or before timeUs: 500000 µs at 44100
        // Hz and 1152 samples gives 22050000000 / 1152000000 = 19.
        long max = numer / denom;
        long valueMin = 0L;
        long valueMax = this.totalFrames - 1;
        // Keeps the index within the last frame, so a time past the end seeks to the final frame.
        long granule = BinarySearch.clamp(max, valueMin, valueMax);
        int frameSize = frameHeader.frameSize;
        long frameOffset = this.dataStart + (granule * (long) frameSize);
        long frameTimeUs = this.granuleToTimeUs(granule);
        SeekPoint offset1 = new SeekPoint(frameTimeUs, frameOffset);
        // An exact hit, or the final frame, gives one point returned twice; otherwise the target
        // lies between this frame and the next (frame 19 at 496326 µs versus 500000 µs).
        if (frameTimeUs >= timeUs || granule == valueMax) {
            return new OperandPair(offset1, offset1);
        }
        long nextGranule = granule + 1L;
        long nextFrameTimeUs = this.granuleToTimeUs(nextGranule);
        // The offset is computed the same way as frameOffset, one frame further on.
        SeekPoint offset2 = new SeekPoint(nextFrameTimeUs, frameSize * nextGranule + this.dataStart);
        return new OperandPair(offset1, offset2);
    }
}
