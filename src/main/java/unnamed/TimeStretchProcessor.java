/*
 * Manages 16-bit sample buffers for the Resampler held in config: interleaved input, output and
 * previous buffers, plus an averaged buffer. Each buffer grows through ensureCapacity in whole
 * frames of channelCount samples. ByteBuffers are copied in and out through short views, and the
 * byte position is advanced by hand. findPeriod scores candidate delays by summed absolute
 * differences and leaves two scores in pitchPeriod and pitchHint. isPeriodValid compares those
 * scores with pendingPeriod, which commitPeriod sets and flush clears.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class TimeStretchProcessor implements ResampleBuffer {
    public static final int[] INDEX_SCRATCH = new int[3];
    public static final float[] HALF_WEIGHTS = {0.0f, 0.5f, 1.0f};
    public static final int[] INDEX_SCRATCH4 = new int[4];
    public static final float[] QUARTER_WEIGHTS = {0.0f, 0.0f, 0.5f, 1.0f};
    public int pitchPeriod;
    public int pitchHint;
    public int pendingPeriod;
    public Object averageBuffer;
    public Object inputBuffer;
    public Object outputBuffer;
    public Object previousBuffer;
    public Object config;

    @Override
    public Object getInput() {
        return (short[]) inputBuffer;
    }

    @Override
    public final void readInput(int byteCount, ByteBuffer buffer) {
        short[] shortArray = (short[]) inputBuffer;
        ShortBuffer shortBuffer = buffer.asShortBuffer();
        Resampler resampler = (Resampler) config;
        // New samples are placed after the inputBufferFrames frames already held, and byteCount is
        // halved because each sample is two bytes. The short view does not move the ByteBuffer, so
        // its position is then advanced by byteCount.
        int offset = resampler.inputBufferFrames * resampler.channelCount;
        int count = byteCount / 2;
        shortBuffer.get(shortArray, offset, count);
        ((Buffer) buffer).position(buffer.position() + byteCount);
    }

    @Override
    public void writeOutput(int frameCount, ByteBuffer buffer) {
        short[] shortArray = (short[]) outputBuffer;
        ShortBuffer shortBuffer = buffer.asShortBuffer();
        int channelCount = ((Resampler) config).channelCount;
        // Copies frameCount frames of every channel, then moves the byte position by two bytes per
        // copied sample.
        shortBuffer.put(shortArray, 0, frameCount * channelCount);
        int position = buffer.position();
        ((Buffer) buffer).position(((frameCount << 1) * channelCount) + position);
    }

    @Override
    public final void clearInput(int channelStart, int channelEnd) {
        // Zeroes channelEnd frames' worth of samples, starting at sample index channelStart.
        for (int index = 0; index < ((Resampler) config).channelCount * channelEnd; index++) {
            ((short[]) this.inputBuffer)[channelStart + index] = 0;
        }
    }

    @Override
    public final void downsample(int position, int skip) {
        short[] samples = (short[]) inputBuffer;
        Resampler resampler = (Resampler) config;
        // Each averaged value covers skip frames across all channels. With skip 2 and 2 channels,
        // four samples are summed and divided, truncating toward zero. Trailing frames that do not
        // fill a group are dropped.
        int frameCount = resampler.inputFrames / skip;
        int channelCount = resampler.channelCount;
        int samplesPerValue = skip * channelCount;
        int start = position * channelCount;
        for (int output = 0; output < frameCount; output++) {
            int sampleSum = 0;
            for (int index = 0; index < samplesPerValue; index++) {
                sampleSum += samples[output * samplesPerValue + start + index];
            }
            ((short[]) averageBuffer)[output] = (short) (sampleSum / samplesPerValue);
        }
    }

    @Override
    public final int searchPeriod(int channelStart, int channelEnd, int param3) {
        return findPeriod((short[]) inputBuffer, channelStart, channelEnd, param3);
    }

    @Override
    public void flush() {
        pendingPeriod = 0;
        pitchPeriod = 0;
        pitchHint = 0;
    }

    @Override
    public void growOutput(int frames) {
        short[] shortArray = (short[]) outputBuffer;
        int limit = ((Resampler) config).outputBufferFrames;
        outputBuffer = ensureCapacity(shortArray, limit, frames);
    }

    @Override
    public final boolean isPeriodValid() {
        // Needs a nonzero score, a nonzero periodLimit, a hint at most three times the score, and
        // twice the score above three times the pending score. For example, a score of 10 with a
        // pending 6 passes, because 20 > 18.
        return pitchPeriod != 0 &&
                ((Resampler) config).periodLimit != 0 &&
                pitchHint <= pitchPeriod * 3 &&
                pitchPeriod << 1 > pendingPeriod * 3;
    }

    @Override
    public final void blendSegments(int frames, int count, int out1, int out2, int out3) {
        short[] shortArray = (short[]) outputBuffer;
        short[] shortArray2 = (short[]) inputBuffer;
        for (int channel = 0; channel < count; channel++) {
            int outIndex = (out1 * count) + channel;
            int fadeInIndex = (out3 * count) + channel;
            int fadeOutIndex = channel + (out2 * count);
            for (int step = 0; step < frames; step++) {
                // Builds a linear crossfade. Step 0 copies the fade-out sample, and later steps
                // weight the fade-in sample by step / frames. With frames 4 and step 1, the result
                // is (in + 3 * out) / 4.
                shortArray[outIndex] = (short) (((shortArray2[fadeInIndex] * step) + ((frames - step) * shortArray2[fadeOutIndex])) / frames);
                outIndex += count;
                fadeInIndex += count;
                fadeOutIndex += count;
            }
        }
    }

    @Override
    public void growInput(int frames) {
        short[] shortArray = (short[]) inputBuffer;
        int limit = ((Resampler) config).inputBufferFrames;
        inputBuffer = ensureCapacity(shortArray, limit, frames);
    }

    @Override
    public final int searchMinPeriod(int frameCount, int param2) {
        // Scans the averaged buffer from its start, while searchPeriod scans the input buffer.
        return findPeriod((short[]) averageBuffer, 0, frameCount, param2);
    }

    @Override
    public final void interpolateOutput(int frame, long oldRate, long newRate) {
        int channel = 0;
        while (true) {
            Resampler resampler = (Resampler) config;
            int channelCount = resampler.channelCount;
            if (channel >= channelCount) {
                return;
            }
            short[] shortArray = (short[]) outputBuffer;
            int outIndex = (resampler.outputBufferFrames * channelCount) + channel;
            short[] shortArray2 = (short[]) previousBuffer;
            int inIndex = (frame * channelCount) + channel;
            short left = shortArray2[inIndex];
            short right = shortArray2[inIndex + channelCount];
            long position = resampler.ratioNumerator * oldRate;
            int segment = resampler.segmentIndex;
            long segmentEnd = (segment + 1) * newRate;
            long remaining = segmentEnd - position;
            long span = segmentEnd - segment * newRate;
            // Weights left by remaining / span and right by the rest, and writes at frame
            // outputBufferFrames. For example, span 4 and remaining 1 give (3 * right + left) / 4.
            shortArray[outIndex] = (short) (int) (((span - remaining) * right + left * remaining) / span);
            channel++;
        }
    }

    @Override
    public void commitPeriod() {
        pendingPeriod = pitchPeriod;
    }

    @Override
    public Object getOutput() {
        return (short[]) outputBuffer;
    }

    @Override
    public final Object getPrevious() {
        return (short[]) previousBuffer;
    }

    @Override
    public void growPrevious(int frames) {
        short[] shortArray = (short[]) previousBuffer;
        int limit = ((Resampler) config).previousBufferFrames;
        previousBuffer = ensureCapacity(shortArray, limit, frames);
    }

    @Override
    public final int getSampleSize() {
        return 2;
    }

    public final short[] ensureCapacity(short[] array, int requiredFrames, int newFrames) {
        int channelCount = ((Resampler) config).channelCount;
        int capacity = array.length / channelCount;
        if (requiredFrames + newFrames <= capacity) {
            return array;
        }
        // Grows to 1.5 times the current frame capacity plus newFrames while keeping the existing
        // samples. For example, 100 frames needing 10 more become 160.
        int newSize = (capacity * 3) / 2 + newFrames;
        return Arrays.copyOf(array, newSize * channelCount);
    }

    public final int findPeriod(short[] samples, int limit, int startDelay, int endDelay) {
        int scaledLimit = limit * ((Resampler) config).channelCount;
        int minDiff = 1;
        int minDelay = 0;
        int hintDiff = 0;
        int hintDelay = 255;

        for (int delay = startDelay; delay <= endDelay; delay++) {
            int diff = 0;
            for (int offset = 0; offset < delay; offset++) {
                diff += Math.abs(samples[scaledLimit + offset] - samples[scaledLimit + delay + offset]);
            }

            // Cross-multiplying compares diff / delay ratios without dividing. Because minDelay
            // starts at 0, the first delay always takes the minimum; hintDelay starts at 255 with
            // hintDiff 0, so any positive diff becomes the hint.
            if (diff * minDelay < minDiff * delay) {
                minDiff = diff;
                minDelay = delay;
            }

            if (diff * hintDelay > hintDiff * delay) {
                hintDiff = diff;
                hintDelay = delay;
            }
        }

        // Stores the two per-delay averages rather than delays; only minDelay is returned.
        pitchPeriod = minDiff / minDelay;
        pitchHint = hintDiff / hintDelay;
        return minDelay;
    }
}
