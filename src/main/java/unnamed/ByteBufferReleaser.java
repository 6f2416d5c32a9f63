/*
 * Runnable that hands its captured buffer to JavaI420Buffer.a when mode is 0, and to
 * YuvConverter.a for mode 1 or any other value.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class ByteBufferReleaser implements Runnable {
   public final byte mode;
   public final ByteBuffer buffer;

   public ByteBufferReleaser(ByteBuffer buffer, byte mode) {
      this.mode = mode;
      this.buffer = buffer;
   }

   public final void run() {
      byte mode = this.mode;
      ByteBuffer buffer = this.buffer;
      switch (mode) {
         case 0:
            JavaI420Buffer.a(buffer);
            break;
         case 1:
         default:
            YuvConverter.a(buffer);
      }
   }
}
