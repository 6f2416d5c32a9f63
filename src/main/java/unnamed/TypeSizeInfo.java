/*
 * Computes the running bit length of an encoding path built one segment at a time. Each node links
 * to its parent and adds its own cost to parent.totalSize. A segment pays a header of
 * countBits(context) plus 4 whenever it starts the chain, changes mode or changes encoder index.
 * It then adds a data cost that depends on its mode.
 */
package unnamed;

public final class TypeSizeInfo {
   public final SegmentMode type;
   public final int offset;
   public final int index;
   public final byte size;
   public final TypeSizeInfo parent;
   public final int totalSize;

   public TypeSizeInfo(EncodedData data, SegmentMode type, int offset, int index, int length, TypeSizeInfo parent, ScopeContext context) {
      this.type = type;
      this.offset = offset;
      SegmentMode byteMode = SegmentMode.BYTE;
      // Only byte segments choose their own encoder; the others inherit it
      int encoderIndex = index;
      if (type != byteMode && parent != null) {
         encoderIndex = parent.index;
      }

      this.index = encoderIndex;
      this.size = (byte)length;
      this.parent = parent;
      int total;
      if (parent != null) {
         total = parent.totalSize;
      } else {
         total = 0;
      }

      boolean encodingChanged;
      // Counts as changed for a root byte segment with a nonzero index, or for any segment whose
      // index differs from its parent's; non-byte segments with a parent inherit the parent's
      // index, so only byte segments can differ there.
      if ((type == byteMode && parent == null && this.index != 0 || parent != null && this.index != parent.index)) {
         encodingChanged = true;
      } else {
         encodingChanged = false;
      }

      // A new segment header is needed when the mode or the encoding changes
      if (parent == null || type != parent.type || encodingChanged) {
         total = type.countBits(context) + 4 + total;
      }

      // Data cost by ordinal: ordinal 1 adds 4, 7 or 10 bits for lengths 1, 2 or more; ordinal 2
      // adds 6 for one and 11 otherwise; ordinal 6 adds a flat 13; other ordinals outside 1, 2, 4
      // and 6 add nothing.
      switch(type.ordinal()) {
      case 1:
         if (length != 1) {
            if (length == 2) {
               total += 7;
            } else {
               total += 10;
            }
         } else {
            total += 4;
         }
         break;
      case 2:
         if (length != 1) {
            total += 11;
         } else {
            total += 6;
         }
         break;
      case 4:
         String text = (String)data.content;
         EncodingTable table = (EncodingTable)data.encoding;
         // The charset comes from the index argument, not this.index; for example, three
         // characters that encode to three bytes add 24 bits.
         String part = text.substring(offset, offset + length);
         // Encoded byte count in bits
         total += part.getBytes(table.encoders[index].charset()).length << 3;
         if (encodingChanged) {
            total += 12;
         }
         break;
      case 6:
         total += 13;
         break;
      default:
         break;
      }

      this.totalSize = total;
   }
}
