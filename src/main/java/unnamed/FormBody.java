/*
 * Request body in URL-encoded form format, built from parallel name and value lists. A single
 * routine either streams the pairs into a sink's buffer or writes them into a scratch buffer to
 * measure their length. This keeps the reported byte count and the written bytes in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

public final class FormBody extends TypedValue2 {
   public static final MediaType CONTENT_TYPE;
   public final List names;
   public final List values;

   static {
      Regex pattern = MediaType.e;
      CONTENT_TYPE = UrlEncoding.parseMediaType("application/x-www-form-urlencoded");
   }

   /**
    * Copies both lists, so later changes to the caller's lists do not reach the body. values must
    * hold at least as many entries as names.
    */
   public FormBody(ArrayList names, ArrayList values) {
      this.names = ImmutableLists.copyOf(names);
      this.values = ImmutableLists.copyOf(values);
   }

   /**
    * Returns the encoded length by running the same writer in count mode.
    */
   @Override
   public final long getId() {
      return this.writeOrCountBytes(null, true);
   }

   @Override
   public final void write(DataSink sink) {
      sink.getClass();
      this.writeOrCountBytes(sink, false);
   }

   /**
    * In count mode, sink may be null and the result is the byte count. In write mode, the result
    * is 0. For example, names [a, bc] and values [1, ""] give 1+1+1, then 1, then 2+1+0, which is
    * 7 bytes.
    */
   public final long writeOrCountBytes(DataSink sink, boolean countBytes) {
      BufferSink buffer;
      if (countBytes) {
         buffer = new BufferSink();
      } else {
         sink.getClass();
         buffer = sink.buffer();
      }

      List names = this.names;
      int size = names.size();

      for(int i = 0; i < size; ++i) {
         if (i > 0) {
            // The pair separator byte goes before every pair except the first, so an empty name
            // list writes nothing and counts 0.
            buffer.writeByte(38);
         }

         buffer.writeUtf8((String)names.get(i));
         buffer.writeByte(61);
         buffer.writeUtf8((String)this.values.get(i));
      }

      if (countBytes) {
         long byteCount = buffer.size;
         // The scratch buffer is emptied after measuring, so counting leaves nothing behind.
         buffer.clear();
         return byteCount;
      }

      return 0L;
   }
}
