/*
 * Changes PCM audio speed, pitch and sample rate by feeding bytes into a Resampler and handing its
 * output back in a reused direct buffer. configure records a pending input and output format;
 * queueConfigure makes them active and builds a new Resampler or clears the existing one, and must
 * run before queueInput, which uses the resampler without a null check. queueEndOfStream flushes
 * the tail with silence, getOutput drains produced frames, and the byte counters let
 * scaleInputPosition map positions between output and input.
 */
package unnamed;

import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ResamplingAudioProcessor implements AudioProcessor {
    /**
     * When true the processor stays active even with speed, pitch and sample rate unchanged.
     */
    public final boolean alwaysActive;
    /**
     * Set by configure; makes queueConfigure build a fresh Resampler instead of clearing the old
     * one.
     */
    public boolean hasPendingConfig;
    public boolean inputEnded;

    /**
     * 1 means unchanged; isActive treats values within 1e-4 of 1 as unchanged.
     */
    public float speed;
    public float pitch;

    /**
     * -1 keeps the input sample rate; any other value becomes the output rate in configure.
     */
    public int sampleRateOverride;

    /**
     * Byte totals since the last queueConfigure or reset, read by scaleInputPosition.
     */
    public long totalInputBytes;
    public long totalOutputBytes;

    /**
     * The first pair is pending from configure; queueConfigure copies it into the active pair,
     * which is what the resampler is built with.
     */
    public AudioFormat2 inputFormat;
    public AudioFormat2 outputFormat;
    public AudioFormat2 activeInputFormat;
    public AudioFormat2 activeOutputFormat;

    /**
     * Reused output storage grown in getOutput; outputBuffer is what the next getOutput call
     * returns.
     */
    public ByteBuffer emptyBuffer;
    public ByteBuffer outputBuffer;
    public Resampler resampler;

    public ResamplingAudioProcessor(boolean alwaysActive) {
        this.speed = 1;
        this.pitch = 1;

        this.inputFormat = AudioFormat2.NOT_SET;
        this.outputFormat = AudioFormat2.NOT_SET;
        this.activeInputFormat = AudioFormat2.NOT_SET;
        this.activeOutputFormat = AudioFormat2.NOT_SET;

        this.outputBuffer = this.emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        this.sampleRateOverride = -1;
        this.alwaysActive = alwaysActive;
    }

    /**
     * Returns to the constructed state and also drops the resampler and clears the counters and
     * end flag; alwaysActive is kept.
     */
    @Override
    public final void reset() {
        this.speed = 1.0F;
        this.pitch = 1.0F;
        this.inputFormat = AudioFormat2.NOT_SET;
        this.outputFormat = AudioFormat2.NOT_SET;
        this.activeInputFormat = AudioFormat2.NOT_SET;
        this.activeOutputFormat = AudioFormat2.NOT_SET;

        this.outputBuffer = this.emptyBuffer = AudioProcessor.EMPTY_BUFFER;

        this.sampleRateOverride = -1;
        this.hasPendingConfig = false;
        this.resampler = null;

        this.totalInputBytes = 0L;
        this.totalOutputBytes = 0L;
        this.inputEnded = false;
    }

    /**
     * Only encodings 2 and 4 pass; example: 44100 Hz stereo with override -1 yields 44100 Hz
     * stereo, with override 22050 it yields 22050 Hz stereo in the same encoding; nothing takes
     * effect until queueConfigure.
     */
    @Override
    public final AudioFormat2 configure(AudioFormat2 inputFormat) throws UnsupportedFormatException {
        if (inputFormat.encoding != 2 && inputFormat.encoding != 4) {
            throw new UnsupportedFormatException(inputFormat);
        } else {
            int outputSampleRateHz = this.sampleRateOverride == -1 ? inputFormat.sampleRate : this.sampleRateOverride;

            this.inputFormat = inputFormat;
            this.outputFormat = new AudioFormat2(outputSampleRateHz, inputFormat.channelCount, inputFormat.encoding);
            this.hasPendingConfig = true;

            return this.outputFormat;
        }
    }

    /**
     * False while the output rate is -1; otherwise true if alwaysActive, speed or pitch differ
     * from 1 by at least 1e-4, or the rates differ. Example: speed 1.00005, pitch 1, 48000 to
     * 48000 Hz is inactive.
     */
    @Override
    public final boolean isActive() {
        return this.outputFormat.sampleRate != -1 && (this.alwaysActive || !(Math.abs(this.speed - 1.0F) < 1.0E-4F) || !(Math.abs(this.pitch - 1.0F) < 1.0E-4F) || this.outputFormat.sampleRate != this.inputFormat.sampleRate);
    }

    @Override
    public final void queueConfigure(StreamState state) {
        // When inactive, formats and resampler are left as they are and only the output and
        // counters below are reset.
        if (this.isActive()) {
            this.activeInputFormat = this.inputFormat;
            this.activeOutputFormat = this.outputFormat;
            if (this.hasPendingConfig) {
                this.resampler = new Resampler(this.speed, this.pitch,
                        this.activeInputFormat.sampleRate, this.activeInputFormat.channelCount, this.activeOutputFormat.sampleRate,
                        this.activeInputFormat.encoding == 4);
            } else if (this.resampler != null) {
                // Clearing the counters and buffer restarts the existing resampler without
                // reallocating, discarding any queued or produced audio.
                Resampler resampler = this.resampler;
                resampler.inputFrameCount = 0;
                resampler.outputFrameCount = 0;
                resampler.pitchFrameCount = 0;
                resampler.oldRatePosition = 0;
                resampler.newRatePosition = 0;
                resampler.remainingInputToCopyFrameCount = 0;
                resampler.prevPeriod = 0;
                resampler.accumulatedSpeedAdjustmentError = 0.0;
                resampler.buffer.flush();
            }
        }

        this.outputBuffer = EMPTY_BUFFER;
        this.totalInputBytes = 0L;
        this.totalOutputBytes = 0L;
        this.inputEnded = false;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        // Empty input returns before the resampler is read, so it is accepted even when none
        // exists.
        if (!inputBuffer.hasRemaining()) {
            return;
        }

        Resampler resampler = this.resampler;

        this.totalInputBytes += inputBuffer.remaining();

        int byteCount = inputBuffer.remaining();
        SampleBuffer buffer = resampler.buffer;
        // Counts whole frames: for example 4096 bytes of 2-byte samples in 2 channels is 1024
        // frames.
        int frameCount = byteCount / (buffer.bytesPerSample() * resampler.channelCount);
        buffer.ensureCapacity(frameCount);
        buffer.put(byteCount, inputBuffer);
        resampler.inputFrameCount += frameCount;
        resampler.processStreamInput();
    }

    @Override
    public final void queueEndOfStream() {
        Resampler resampler = this.resampler;
        if (resampler != null) {
            int inputFrames = resampler.inputFrameCount;
            double rate = resampler.rate * resampler.pitch;
            int copyFrames = resampler.remainingInputToCopyFrameCount;
            // Predicts the output the real input should give: uncopied frames divided by
            // speed/pitch, plus pending copy, error and pitch frames, all divided by rate*pitch
            // and rounded half up. Example: speed 2, pitch 1, rate 1, 1000 input frames and
            // nothing else pending gives 500.
            int expectedOutputFrames = resampler.outputFrameCount
                    + (int) (((double) (inputFrames - copyFrames) / (resampler.speed / resampler.pitch) + copyFrames
                    + resampler.accumulatedSpeedAdjustmentError + resampler.pitchFrameCount) / rate + 0.5);
            resampler.accumulatedSpeedAdjustmentError = 0.0;
            SampleBuffer buffer = resampler.buffer;
            // Pad the remaining input with silence so that it is fully processed.
            int paddingFrames = resampler.maxRequiredFrameCount << 1;
            // Silence goes right after the last real sample, at sample offset inputFrames *
            // channelCount.
            buffer.ensureCapacity(inputFrames + paddingFrames);
            buffer.zeroFill(inputFrames * resampler.channelCount, paddingFrames);
            resampler.inputFrameCount += paddingFrames;
            resampler.processStreamInput();
            // Trims output produced from the padding so the stream does not grow by the silence;
            // the max with 0 keeps the count non-negative.
            if (resampler.outputFrameCount > expectedOutputFrames) {
                resampler.outputFrameCount = Math.max(expectedOutputFrames, 0);
            }
            // Nothing of the input remains queued once it has been flushed.
            resampler.inputFrameCount = 0;
            resampler.remainingInputToCopyFrameCount = 0;
            resampler.pitchFrameCount = 0;
        }

        // Set even without a resampler, so isEnded then reports true at once.
        this.inputEnded = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        Resampler resampler = this.resampler;

        if (resampler != null) {
            SampleBuffer buffer = resampler.buffer;
            int channelCount = resampler.channelCount;
            Checks.checkState(resampler.outputFrameCount >= 0);
            int outputSamples = resampler.outputFrameCount * channelCount;
            int outCapacity = buffer.bytesPerSample() * outputSamples;
            // When no frames are ready, outputBuffer is left as it was.
            if (outCapacity > 0) {
                // Reallocated only when too small, so a buffer returned earlier is overwritten by
                // later calls and must be consumed first.
                if (this.emptyBuffer.capacity() < outCapacity) {
                    this.emptyBuffer = ByteBuffer.allocateDirect(outCapacity).order(ByteOrder.nativeOrder());
                } else {
                    ((Buffer) this.emptyBuffer).clear();
                }

                ByteBuffer target = this.emptyBuffer;
                Checks.checkState(resampler.outputFrameCount >= 0);
                // After clear the buffer holds at least outCapacity bytes, so this normally equals
                // outputFrameCount.
                int frameCount = Math.min(target.remaining() / (buffer.bytesPerSample() * channelCount), resampler.outputFrameCount);
                buffer.copyFramesTo(frameCount, target);
                resampler.outputFrameCount -= frameCount;
                // Shifts any frames not copied to the front of the sample data so the next call
                // starts at index 0.
                System.arraycopy(buffer.data(), frameCount * channelCount, buffer.data(), 0, resampler.outputFrameCount * channelCount);
                ((Buffer) this.emptyBuffer).flip();

                this.totalOutputBytes += outCapacity;
                this.outputBuffer = this.emptyBuffer;
            }
        }

        ByteBuffer outputBuffer = this.outputBuffer;
        // Swapping in EMPTY_BUFFER hands each output out once; a repeat call with no new frames
        // gets EMPTY_BUFFER.
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    /**
     * Ended only after queueEndOfStream and once getOutput has drained every output frame.
     */
    @Override
    public final boolean isEnded() {
        if (this.inputEnded) {
            Resampler r = this.resampler;
            if (r != null) {
                Checks.checkState(r.outputFrameCount >= 0);
                int outputSamples = r.outputFrameCount * r.channelCount;
                if (r.buffer.bytesPerSample() * outputSamples != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final long scaleInputPosition(long position) {
        // From 1024 output bytes on, the measured ratio of processed input to output bytes drives
        // the scaling, rounding down; before that only speed is used.
        if (this.totalOutputBytes >= 1024L) {
            // Subtract the bytes still queued inside the resampler:
            // these have been read from input but not yet processed into output.
            long unconsumedBytes = this.totalInputBytes
                    - this.resampler.buffer.bytesPerSample() * (this.resampler.inputFrameCount * this.resampler.channelCount);
            if (this.activeOutputFormat.sampleRate == this.activeInputFormat.sampleRate) {
                return BinarySearch.scaleLargeValue(position, this.totalOutputBytes, unconsumedBytes, RoundingMode.DOWN);
            } else {
                // With different rates each byte count is multiplied by the other side's sample
                // rate, so the ratio compares durations rather than raw bytes.
                return BinarySearch.scaleLargeValue(
                        position,
                        this.totalOutputBytes * (long) this.activeInputFormat.sampleRate,
                        unconsumedBytes * (long) this.activeOutputFormat.sampleRate,
                        RoundingMode.DOWN);
            }
        } else {
            // Example: position 1000 at speed 2 gives 500; pitch and sample rate are ignored on
            // this path.
            return (long) ((double) position / (double) this.speed);
        }
    }
}
