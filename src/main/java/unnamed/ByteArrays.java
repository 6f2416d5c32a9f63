/*
 * Reads a stream to its end into chunks of growing size, then joins the filled parts into one
 * array holding exactly the bytes read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteArrays {
   /**
    * Consumes the chunks from the deque. A first chunk whose length equals totalLength is returned
    * without copying, and copyOf truncates a longer, partly filled first chunk.
    */
   public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
      if (chunks.isEmpty()) {
         return new byte[0];
      } else {
         byte[] first = (byte[])chunks.remove();
         if (first.length == totalLength) {
            return first;
         } else {
            int remaining = totalLength - first.length;
            byte[] result = Arrays.copyOf(first, totalLength);

            int copied;
            for(; remaining > 0; remaining -= copied) {
               byte[] chunk = (byte[])chunks.remove();
               // Copies only the filled prefix of a chunk. With a 128-byte first chunk and 300
               // bytes in total, 172 bytes of the next 512-byte chunk go in at offset 128.
               copied = Math.min(remaining, chunk.length);
               System.arraycopy(chunk, 0, result, totalLength - remaining, copied);
            }

            return result;
         }
      }
   }

   public static byte[] readAllBytes(InputStream stream) throws IOException {
      // Throws NullPointerException for a null stream before anything is read.
      stream.getClass();
      ArrayDeque chunks = new ArrayDeque(20);
      int chunkSize = 128;
      int total = 0;

      while(true) {
         // Once total reaches the cap, one more byte is read. End of stream returns the data; any
         // further byte throws OutOfMemoryError.
         if (total >= 2147483639) {
            if (stream.read() != -1) {
               throw new OutOfMemoryError("input is too large to fit in a byte array");
            }

            return concatChunks(chunks, 2147483639);
         }

         int length = Math.min(chunkSize, 2147483639 - total);
         byte[] chunk = new byte[length];
         chunks.add(chunk);

         int offset;
         int read;
         for(offset = 0; offset < length; total += read) {
            read = stream.read(chunk, offset, length - offset);
            if (read == -1) {
               // An empty stream ends here with total 0, so concatChunks truncates the 128-byte
               // chunk to an empty array.
               return concatChunks(chunks, total);
            }

            offset += read;
         }

         long grown;
         // Chunk sizes run 128, 512, 2048, 8192 and then double; saturatedCast clamps the long
         // product to the int range.
         if (chunkSize < 4096) {
            grown = (long)chunkSize * 4;
         } else {
            grown = (long)chunkSize * 2;
         }

         chunkSize = com.google.common.primitives.Ints.saturatedCast(grown);
      }
   }
}
