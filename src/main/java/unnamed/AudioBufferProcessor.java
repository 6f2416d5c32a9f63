/*
 * Passes audio through unchanged, counting frames as it goes, and after end of stream keeps
 * returning extra output until the frame count reaches endPosition. configure only records the
 * requested format. e() then makes it current, works out endPosition and clears the buffers. Each
 * queueInput copies the data into a reused input buffer, and the next getOutput hands it out once.
 * queueEndOfStream switches getOutput into padding mode. The code divides byte counts by
 * inputFormat.d, so it treats d as bytes per frame.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioBufferProcessor implements AudioProcessor {
    public boolean ended;
    public long position;
    public long endPosition;
    public ByteBuffer inputBuffer;
    public ByteBuffer outputBuffer;
    public ByteBuffer pendingBuffer;
    public AudioFormat2 outputFormat;
    public AudioFormat2 inputFormat;
    public long startTimeUs;
    public long endTimeUs;

    @Override
    public final boolean isEnded() {
        // Reports ended only once all three hold: end of stream was queued, padding has reached
        // endPosition, and no copied input is still waiting to be taken.
        return ended && position >= endPosition && !pendingBuffer.hasRemaining();
    }

    // After the end of input, keeps handing out the reusable output buffer until endPosition frames are reached.
    @Override
    public final ByteBuffer getOutput() {
        if (ended && !pendingBuffer.hasRemaining() && position < endPosition) {
            // Counts the padding bytes still owed. For example, endPosition 10000, position 6000
            // and d = 4 give 16000 bytes.
            long pendingOutputBytes = (endPosition - position) * (long) inputFormat.d;
            MoneyFieldUtils.checkStateNoFormat(pendingOutputBytes >= 0);
            if (outputBuffer.capacity() == 0) {
                // Allocated on the first padding call only, sized for 4096 frames. Later calls
                // reuse it.
                outputBuffer = ByteBuffer.allocateDirect(inputFormat.d * 4096).order(ByteOrder.nativeOrder());
            }
            outputBuffer.clear();
            // Only the final chunk is shortened. With 16000 bytes owed and a capacity of 16384,
            // the limit becomes 16000, position advances by 4000 frames and reaches endPosition.
            if (pendingOutputBytes < outputBuffer.capacity()) {
                outputBuffer.limit((int) pendingOutputBytes);
            }
            position += outputBuffer.remaining() / inputFormat.d;
            return outputBuffer;
        }
        // Hands out the copied input once. Swapping in the empty buffer stops the same data from
        // being returned twice.
        ByteBuffer output = pendingBuffer;
        pendingBuffer = AudioProcessor.a;
        return output;
    }

    @Override
    public final void e(Analytics analytics) {
        // The format stored by configure only takes effect here.
        inputFormat = outputFormat;
        startTimeUs = this.endTimeUs;
        long endFrames = startTimeUs;
        // Derives the padding target from inputFormat.a and the start time taken from endTimeUs.
        long frameCount = BinarySearch.s(inputFormat.a, endFrames);
        endPosition = frameCount;
        position = 0;

        // Buffers from before this call are dropped, so stale input is never handed out
        // afterwards.
        outputBuffer = inputBuffer = pendingBuffer = AudioProcessor.a;
        ended = false;
        MoneyFieldUtils.checkStateNoFormat(!isActive() || analytics.a == 0);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        // Frames are counted before put() drains the source, because remaining() is zero
        // afterwards.
        position += byteBuffer.remaining() / inputFormat.d;

        int bufferCapacity = byteBuffer.remaining();
        // The input buffer only grows, and only when a chunk is larger than its capacity.
        // Otherwise it is cleared and reused.
        if (inputBuffer.capacity() < bufferCapacity) {
            inputBuffer = ByteBuffer.allocateDirect(bufferCapacity).order(ByteOrder.nativeOrder());
        } else {
            inputBuffer.clear();
        }
        // The flip makes the copied bytes readable from index 0 for getOutput.
        inputBuffer.put(byteBuffer).flip();
        pendingBuffer = inputBuffer;
    }

    @Override
    public final AudioFormat2 configure(AudioFormat2 audioFormat) throws UnsupportedFormatException {
        if (!BinarySearch.O(audioFormat.c)) {
            throw new UnsupportedFormatException(audioFormat);
        }
        return outputFormat = audioFormat;
    }

    @Override
    public final void queueEndOfStream() {
        ended = true;
    }

    @Override
    public final boolean isActive() {
        // Inactive until a real format is current and startTimeUs differs from the sentinel
        // written by reset.
        return !inputFormat.equals(AudioFormat2.e) && startTimeUs != -9223372036854775807L;
    }

    @Override
    public final void reset() {
        outputFormat = AudioFormat2.e;
        inputFormat = AudioFormat2.e;
        startTimeUs = -9223372036854775807L;
        endTimeUs = -9223372036854775807L;
        endPosition = 0;
        position = 0;
        inputBuffer = AudioProcessor.a;
        outputBuffer = AudioProcessor.a;
        ended = false;
    }
}
