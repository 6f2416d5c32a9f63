/*
 * Pairs a fixed pool of input and output buffers with a producer/consumer handoff guarded by the
 * single lock object. A caller takes an empty input buffer with dequeueInputBuffer, fills it and
 * hands it back through queueInputBuffer. decodeNextBuffer waits until input is queued and an
 * output buffer is free, runs the abstract decode step outside the lock, and queues the result for
 * dequeueOutputBuffer. Output buffers return to the pool through releaseOutputBuffer, and each
 * input buffer is cleared and returned after a successful decode. A decode failure is stored and
 * rethrown by the next dequeue or queue call.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.Decoder;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.DecoderOutputBuffer;
import java.util.ArrayDeque;

public abstract class BaseDecoder implements Decoder<DecoderInputBuffer, DecoderOutputBuffer, DecoderException> {

  public final DecodeThread decodeThread;
  /**
   * After construction, the queues, pools, counters, flags and decodeException are read and
   * written inside synchronized(lock); decodeNextBuffer waits on this monitor and the queue,
   * release and return paths notify it.
   */
  public final Object lock;

  public final ArrayDeque queuedInputBuffers;
  public final ArrayDeque queuedOutputBuffers;
  /**
   * Both arrays work as stacks: slots [0, count) hold free buffers, a dequeue pops from index
   * count-1, and a returned buffer is pushed at index count.
   */
  public final DecoderInputBuffer[] availableInputBuffers;
  public final DecoderOutputBuffer[] availableOutputBuffers;
  public int availableInputBufferCount;
  public int availableOutputBufferCount;
  /**
   * Holds the buffer handed out by dequeueInputBuffer until it is queued or flushed, so at most
   * one input buffer is out with the caller at a time.
   */
  public DecoderInputBuffer currentInput;

  public DecoderException decodeException;

  /**
   * Set by flush and read and cleared by the next decodeNextBuffer, which passes it to decode as
   * the reset argument and also checks it after decoding to drop stale output.
   */
  public boolean flushed;
  public boolean released;
  /**
   * Samples whose timestamp falls below this value are still decoded, but their output is released
   * instead of queued.
   */
  public long outputStartTimeUs;

  public BaseDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
    lock= new Object();
    // -9223372036854775807L means that no start time is set.
    outputStartTimeUs= -9223372036854775807L;
    queuedInputBuffers= new ArrayDeque<>();
    queuedOutputBuffers= new ArrayDeque<>();
    availableInputBuffers= inputBuffers;
    // The passed arrays become the pools and every slot is overwritten by the factory methods, so
    // their initial contents are irrelevant; an override of createOutputBuffer runs before
    // subclass fields are initialized.
    availableInputBufferCount= inputBuffers.length;
    for (int i= 0; i < availableInputBufferCount; i++) {
      availableInputBuffers[i]= createInputBuffer();
    }
    availableOutputBuffers= outputBuffers;
    availableOutputBufferCount= outputBuffers.length;
    for (int i= 0; i < availableOutputBufferCount; i++) {
      availableOutputBuffers[i]= createOutputBuffer();
    }
    // The thread starts only after both pools are filled.
    decodeThread= new DecodeThread(this);
    decodeThread.start();
  }

  @Override
  public final void setOutputStartTimeUs(long outputStartTimeUs) {
    synchronized (lock) {
      // Allowed only when every input buffer is back in the pool or a flush has just happened.
      Assertions.checkState(availableInputBufferCount == availableInputBuffers.length || flushed);
      this.outputStartTimeUs= outputStartTimeUs;
    }
  }

  @Override
  public final DecoderInputBuffer dequeueInputBuffer() throws DecoderException {
    synchronized (lock) {
      if (decodeException != null) {
        throw decodeException;
      }
      // Dequeuing twice without queueing the first buffer fails this check.
      Assertions.checkState(currentInput == null);
      // Returns null when every input buffer is queued, being decoded or held by the caller.
      if (availableInputBufferCount == 0) {
        currentInput= null;
      } else {
        currentInput= availableInputBuffers[--availableInputBufferCount];
      }
      return currentInput;
    }
  }

  @Override
  public final void queueInputBuffer(DecoderInputBuffer inputBuffer) throws DecoderException {
    synchronized (lock) {
      if (decodeException != null) {
        throw decodeException;
      }
      // The buffer must be the one returned by the last dequeueInputBuffer.
      Assertions.checkArgument(inputBuffer == currentInput);
      queuedInputBuffers.addLast(inputBuffer);
      // Notifies only when a free output buffer exists, which matches the wait condition in
      // decodeNextBuffer.
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
      currentInput= null;
    }
  }

  @Override
  public final DecoderOutputBuffer dequeueOutputBuffer() throws DecoderException {
    synchronized (lock) {
      if (decodeException != null) {
        throw decodeException;
      }
      // Returns null when nothing has been decoded yet; a returned buffer stays with the caller
      // until releaseOutputBuffer.
      if (!queuedOutputBuffers.isEmpty()) {
        return (DecoderOutputBuffer) queuedOutputBuffers.removeFirst();
      }
    }
    return null;
  }

  @Override
  public final void flush() {
    synchronized (lock) {
      // Setting this first means a decode running outside the lock discards its output at the
      // later flushed check.
      flushed= true;
      // An input buffer still held by the caller is cleared and pushed back into the pool.
      if (currentInput != null) {
        currentInput.clear();
        availableInputBuffers[availableInputBufferCount++]= currentInput;
        currentInput= null;
      }
      while (!queuedInputBuffers.isEmpty()) {
        DecoderInputBuffer inputBuffer= (DecoderInputBuffer) queuedInputBuffers.removeFirst();
        inputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++]= inputBuffer;
      }
      while (!queuedOutputBuffers.isEmpty()) {
        ((DecoderOutputBuffer) queuedOutputBuffers.removeFirst()).release();
      }
    }
  }

  @Override
  public final void release() {
    synchronized (lock) {
      // The notify wakes a waiting decodeNextBuffer, which sees released and returns false; join
      // then blocks until the decode thread ends.
      released= true;
      lock.notify();
    }
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      // Restores the interrupt status that join cleared.
      Thread.currentThread().interrupt();
    }
  }

  public DecoderInputBuffer createInputBuffer() {
    return new DecoderInputBuffer(1);
  }

  public abstract DecoderOutputBuffer createOutputBuffer();

  /**
   * Returns null on success or the exception to report; reset is true for the first decode after a
   * flush.
   */
  public abstract DecoderException decode(
          DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset);

  public DecoderException createUnexpectedDecodeException(Throwable error) {
    return new DecodeErrorException("Unexpected decode error", error);
  }

  public final boolean decodeNextBuffer() throws InterruptedException {
    DecoderInputBuffer inputBuffer= null;
    DecoderOutputBuffer outputBuffer= null;
    boolean resetDecoder;
    synchronized (lock) {
      // Sleeps until release is requested or there is both queued input and a free output buffer.
      while (!released && !(!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0)) {
        lock.wait();
      }
      // Release takes priority even when input is still queued.
      if (released) {
        return false;
      }
      inputBuffer= (DecoderInputBuffer) queuedInputBuffers.removeFirst();
      outputBuffer= availableOutputBuffers[--availableOutputBufferCount];
      // The flag is read and cleared in the same locked block, so exactly one decode sees reset as
      // true after each flush.
      resetDecoder= this.flushed;
      this.flushed= false;
    }

    // Flag 4 marks the end of the stream.
    if (inputBuffer.isEndOfStream()) {
      outputBuffer.addFlag(4);
    } else {
      outputBuffer.timeUs= inputBuffer.timeUs;
      // Flag 134217728 (1 << 27) marks the first sample.
      if (inputBuffer.isFirstSample()) {
        outputBuffer.addFlag(134217728);
      }
      long timeUs= inputBuffer.timeUs;
      boolean isDecodeOnly;
      synchronized (lock) {
        long outputStartTimeUs= this.outputStartTimeUs;
        // With outputStartTimeUs 1000 and timeUs 500 the output is marked to be skipped; with the
        // sentinel value nothing is ever skipped.
        isDecodeOnly = (outputStartTimeUs != -9223372036854775807L && timeUs < outputStartTimeUs);
      }
      if (isDecodeOnly) {
        outputBuffer.shouldBeSkipped = true;
      }
      DecoderException exception;
      // decode runs without the lock, so callers can queue and dequeue while it works; runtime
      // errors and out-of-memory errors are turned into a stored exception.
      try {
        exception= decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        exception= createUnexpectedDecodeException(e);
      } catch (OutOfMemoryError e) {
        exception= createUnexpectedDecodeException(e);
      }
      // On failure the exception is stored for the caller side and the method returns false
      // without touching the queues.
      if (exception != null) {
        synchronized (lock) {
          this.decodeException= exception;
        }
        return false;
      }
    }
    synchronized (lock) {
      // A flush during decode makes this output stale, so it is released rather than queued.
      if (this.flushed) {
        outputBuffer.release();
      } else if (outputBuffer.shouldBeSkipped) {
        outputBuffer.release();
      } else {
        queuedOutputBuffers.addLast(outputBuffer);
      }
      // The input buffer is cleared and returned to the pool whichever way the output went.
      inputBuffer.clear();
      availableInputBuffers[availableInputBufferCount++]= inputBuffer;
    }
    return true;
  }

  /**
   * Takes back an output buffer from the caller, clears it, pushes it onto the pool and wakes the
   * decoder if queued input is waiting.
   */
  public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
    synchronized (lock) {
      outputBuffer.clear();
      availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
    }
  }
}
