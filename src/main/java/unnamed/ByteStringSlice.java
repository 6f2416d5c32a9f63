/*
 * A window onto a shared byte array: logical index i reads bytes[offset + i]. byteAt checks bounds
 * against length, and byteAtUnchecked does not. The constructor validates the window against the
 * array before storing it.
 */
package unnamed;

public final class ByteStringSlice extends ArrayByteString {
    public final int offset;
    public final int length;

    @Override
    public final int offset() {
      return this.offset;
    }

    @Override
    public final byte byteAt(int index) {
      int i = this.length;
      // Negative when index < 0 or index >= length
      if (((i - (index + 1)) | index) < 0) {
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(HashCombiner.withPrefix(index, "Index < 0: "));
         } else {
            throw new ArrayIndexOutOfBoundsException(StringFormat.concatIndices(index, "Index > length: ", i, ", "));
         }
      } else {
         return this.bytes[this.offset + index];
      }
    }

    @Override
    public final int size() {
      return this.length;
    }

    @Override
    public final byte byteAtUnchecked(int index) {
      // The caller must keep 0 <= index < length; otherwise the read can land in bytes outside the
      // slice.
      return this.bytes[this.offset + index];
    }

    @Override
    public final void copyBytesTo(int count, byte[] bytes) {
        // Copies from the slice start to the start of the destination. The caller must keep count
        // <= length, because arraycopy only checks against the whole backing array.
        System.arraycopy(this.bytes, this.offset, bytes, 0, count);
    }

    public ByteStringSlice(byte[] bytes, int off, int len) {
      super(bytes);
      // Passes the end position off + len, so the range checked is [off, off + len) within the
      // array.
      ArrayByteString.checkRange(off, len + off, bytes.length);
      this.offset = off;
      this.length = len;
   }
}
