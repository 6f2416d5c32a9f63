/*
 * Contract for driving a media codec: configuring it, starting it, queueing and dequeueing input
 * and output buffers, flushing and releasing it. Only two methods have default bodies.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Buffer, output and parameter operations on a media codec. */
public interface CodecController {

  /**
   * Returns false unless an implementation overrides it.
   */
  default boolean shouldHandleInput(ForwardingHandler handler) {
    return false;
  }

  /**
   * Runs the task at once on the calling thread, and any CodecThreadException it throws goes
   * straight to the caller.
   */
  default void runOnCodecThread(ThrowingRunnable input) throws CodecThreadException {
    input.run();
  }

  void queueInputBuffer(
      int index, int offset, int size, long presentationTimeUs);
  void queueSecureInputBuffer(int index, BufferCryptoInfo info, long presentationTimeUs, int flags);

  void start();

  void flush();

  void release();

  void setPresentationTime(int index, long nowUs);

  int dequeueInputBufferIndex();

  int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);
  
  void setCallbacks(ArrayList callbacks);

  void configure(
      CodecConfiguration configurationInfo, Handler handler);

  ByteBuffer getInputBuffer(int index);

  ByteBuffer getOutputBuffer(int index);

  MediaFormat getOutputFormat();

  void setOutputSurface(Surface surface);

  void releaseInputBuffer(int index);

  void setParameters(Bundle parameters);

  void setDrmSessions(
      ArrayList sessions);

  void releaseOutputBuffer(int index);
}
