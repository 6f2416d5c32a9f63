/*
 * JSON pretty-printer indenter that starts a new line and then indents two spaces per nesting
 * level. It writes the spaces from a prebuilt 32-character buffer in chunks, so deep levels need
 * no per-call allocation.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;

public final class IndentWriter extends DefaultPrettyPrinter.NopIndenter {
   private final int indentWidth;
   private final String newline;
   private final char[] spaces;
   public static final IndentWriter DEFAULT_INSTANCE;

   static {
      // If reading the line.separator property throws, the default instance falls back to a bare
      // line feed.
      String separator = "\n";
      try {
         separator = System.getProperty("line.separator");
      } catch (Throwable ignored) {
      }

      DEFAULT_INSTANCE = new IndentWriter(separator);
   }

   public IndentWriter(String newline) {
      this.indentWidth = 2;
      this.spaces = new char[32];
      int offset = 0;

      // Fills the 32-slot buffer with 16 copies of two spaces.
      for(int i = 0; i < 16; ++i) {
         "  ".getChars(0, 2, this.spaces, offset);
         offset += 2;
      }

      this.newline = newline;
   }

   /** Not inline: it writes a line feed and indentation (Jackson's DefaultIndenter; NopIndenter says true). */
   @Override
   public final boolean isInline() {
      return false;
   }

   /**
    * Always writes the line break, and level 0 or below adds no spaces. Level 20 needs 40 spaces:
    * one full 32-character chunk, then 8 more. Level 16 needs exactly 32 and skips the loop,
    * because the test is strictly greater.
    */
   @Override
   public final void writeIndentation(JsonGenerator sink, int level) throws IOException {
      sink.writeRaw(this.newline);
      if (level > 0) {
         int remaining = level * this.indentWidth;
         while (remaining > this.spaces.length) {
            char[] chunk = this.spaces;
            sink.writeRaw(chunk, 0, chunk.length);
            remaining -= chunk.length;
         }

         char[] rest = this.spaces;
         sink.writeRaw(rest, 0, remaining);
      }

   }
}
