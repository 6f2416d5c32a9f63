/*
 * Converts between byte arrays and Base64 text with the FilterFactory kept in the inherited value
 * field, which supplies both lookup tables and the noPadding flag. decode trims characters that
 * the decode table marks negative at both ends and sizes its output. It then decodes whole
 * four-character groups, followed by the final partial group. encode packs three bytes into four
 * characters and ends a short tail with optional '=' padding.
 */
package unnamed;

public class Base64Codec extends TaggedHolder implements StringDecoder, Encoder {
   public Base64Codec(FilterFactory alphabet) {
      super(alphabet);
   }

   @Override
   public final Object decode(String input) {
      FragmentChecks.checkNotNull(input, "String argument cannot be null");
      FilterFactory alphabet = (FilterFactory)this.value;
      char[] chars = input.toCharArray();
      int[] table = alphabet.decodeTable;
      int length;
      if (chars != null) {
         length = chars.length;
      } else {
         length = 0;
      }

      if (length == 0) {
         return new byte[0];
      }

      int end = length - 1;
      int start;
      // Skip characters outside the alphabet at both ends.
      for (start = 0; start < end && table[chars[start]] < 0; start++) {}
      for (; end > 0 && table[chars[end]] < 0; end--) {}

      int padding;
      if (chars[end] == '=') {
         if (chars[end - 1] == '=') {
            padding = 2;
         } else {
            padding = 1;
         }
      } else {
         padding = 0;
      }

      int count = end - start + 1;
      // Two line separator characters after every 76 encoded characters.
      int separators;
      if (length > 76) {
         separators = (chars[76] == '\r' ? count / 78 : 0) << 1;
      } else {
         separators = 0;
      }

      // Each character carries 6 bits, so the byte count is the bit total divided by 8, minus the
      // padding: 8 characters give 48 bits, which is 6 bytes; 4 characters with padding 1 give 3 -
      // 1 = 2 bytes.
      int outLength = ((count - separators) * 6 >> 3) - padding;
      byte[] out = new byte[outLength];
      // Only whole three-byte groups are decoded in the loop: with outLength 5, fullLength is 3
      // and the last 2 bytes come from the tail step.
      int fullLength = outLength / 3 * 3;
      int outIndex = 0;
      int groups = 0;
      while (outIndex < fullLength) {
         int bits = alphabet.decodeChar(chars[start]) << 18 | alphabet.decodeChar(chars[start + 1]) << 12 | alphabet.decodeChar(chars[start + 2]) << 6;
         int next = start + 4;
         int triple = bits | alphabet.decodeChar(chars[start + 3]);
         out[outIndex] = (byte)(triple >> 16);
         int last = outIndex + 2;
         out[outIndex + 1] = (byte)(triple >> 8);
         outIndex += 3;
         out[last] = (byte)triple;
         // When separators are present, 19 groups make 76 characters, so the next start skips the
         // group's 4 characters plus the 2 separator characters.
         if (separators > 0 && ++groups == 19) {
            start += 6;
            groups = 0;
            continue;
         }

         start = next;
      }

      if (outIndex < outLength) {
         int bits = 0;
         int read = 0;
         // The remaining characters before the padding are placed from bit 18 downward, then bytes
         // are read from bit 16 in steps of 8.
         for (; start <= end - padding; start++) {
            bits |= alphabet.decodeChar(chars[start]) << 18 - read * 6;
            read++;
         }

         int shift = 16;
         for (; outIndex < outLength; outIndex++) {
            out[outIndex] = (byte)(bits >> shift);
            shift -= 8;
         }
      }

      return out;
   }

   @Override
   public final Object encode(Object data) {
      byte[] bytes = (byte[])data;
      FragmentChecks.checkNotNull(bytes, "byte array argument cannot be null");
      FilterFactory alphabet = (FilterFactory)this.value;
      char[] table = alphabet.encodeTable;
      boolean noPadding = alphabet.noPadding;
      int length = bytes.length;
      char[] chars;
      if (length == 0) {
         chars = new char[0];
      } else {
         int fullLength = length / 3 * 3;
         int remainder = length - fullLength;
         int lastIndex = length - 1;
         // Four characters are needed for each started group of three bytes: 5 bytes give (4 / 3 +
         // 1) * 4 = 8. Without padding, a two-byte tail drops one character and gives 7.
         int paddedLength = lastIndex / 3 + 1 << 2;
         chars = new char[noPadding ? paddedLength - (remainder == 2 ? 1 : remainder == 1 ? 2 : 0) : paddedLength];
         int inIndex = 0;
         int outIndex = 0;

         while(inIndex < fullLength) {
            int bits = (bytes[inIndex] & 0xff) << 16 | (bytes[inIndex + 1] & 0xff) << 8 | bytes[inIndex + 2] & 0xff;
            inIndex += 3;
            chars[outIndex] = table[bits >>> 18 & 0x3f];
            chars[outIndex + 1] = table[bits >>> 12 & 0x3f];
            chars[outIndex + 2] = table[bits >>> 6 & 0x3f];
            chars[outIndex + 3] = table[bits & 0x3f];
            outIndex += 4;
         }

         if (remainder > 0) {
            // The tail's bits are aligned so that shifts by 12 and 6 pick the next six-bit values:
            // one byte 0xFF gives 0x3FC00, which yields indexes 0x3F and 0x30.
            int bits = (bytes[fullLength] & 0xff) << 10 | (remainder == 2 ? (bytes[lastIndex] & 0xff) << 2 : 0);
            chars[paddedLength - 4] = table[bits >> 12];
            chars[paddedLength - 3] = table[bits >>> 6 & 0x3f];
            if (remainder == 2) {
               chars[paddedLength - 2] = table[bits & 0x3f];
            } else if (!noPadding) {
               chars[paddedLength - 2] = '=';
            }

            if (!noPadding) {
               chars[paddedLength - 1] = '=';
            }
         }
      }

      return new String(chars);
   }
}
