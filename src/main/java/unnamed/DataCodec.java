/*
 * Contract for a buffer-processing stage with input, output, flush and reset; EMPTY_DIRECT_BUFFER
 * is a shared zero-capacity direct buffer in native byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface DataCodec {
   ByteBuffer EMPTY_DIRECT_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

   default long wrapLong(long value) {
      return value;
   }

   boolean isActive();

   boolean needsInput();

   CodecResult process(CodecResult input) throws CodecException2;

   void setListener(CodecListener listener);

   void flush();

   ByteBuffer getOutput();

   void reset();

   void setInput(ByteBuffer buffer);
}
