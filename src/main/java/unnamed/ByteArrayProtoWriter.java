/*
 * Serializes protobuf wire format into a caller-supplied byte array between a start offset and an
 * exclusive limit, moving position forward after each write that succeeds. Field writers emit a
 * varint tag built as fieldNumber << 3 | wireType (wire type 0 when nothing is ORed in), then pass
 * the value to the primitive writers for varints, little-endian fixed32/fixed64, raw bytes and
 * UTF-8 strings. Running off the array is caught as IndexOutOfBoundsException from the array
 * stores and rethrown as FileTask with the position, the limit and the byte count. Nested messages
 * are sized first, that size is written, and then they serialize back into this same writer.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class ByteArrayProtoWriter extends ProtoWriter {
   /**
    * The destination array, stored as given rather than copied, so the caller sees the bytes
    * written.
    */
   public final byte[] buffer;
   /**
    * Exclusive end index, equal to offset + length from the constructor; spaceLeft measures
    * against it.
    */
   public final int limit;
   /**
    * Index of the next byte to write; it starts at the constructor offset and advances only after
    * a write completes.
    */
   public int position;

   /**
    * Copies the first length bytes of bytes to the cursor; System.arraycopy checks bounds before
    * copying, so an overrun leaves the destination untouched.
    */
   public final void writeRawBytes(int length, byte[] bytes) throws FileTask {
      try {
         System.arraycopy(bytes, 0, this.buffer, this.position, length);
      } catch (IndexOutOfBoundsException e) {
         throw new FileTask(this.position, this.limit, length, e, (byte) 14);
      }

      this.position += length;
   }

   /**
    * Length-prefixed byte string: the varint size, then the raw bytes; value must be a
    * ByteStringBase or the cast fails.
    */
   @Override
   public final void writeByteString(ByteSequence value) throws FileTask {
      this.writeVarInt32(value.size());
      ByteStringBase literal = (ByteStringBase) value;
      this.writeRawBytesNoTag(literal.size(), literal.bytes);
   }

   /**
    * Wire type 0 tag, then the value through writeVarInt32, so a negative value takes five bytes.
    */
   @Override
   public final void writeVarInt32Field(int fieldNumber, int value) throws FileTask {
      this.writeVarInt32(fieldNumber << 3);
      this.writeVarInt32(value);
   }

   @Override
   public final void writeRawBytesNoTag(int length, byte[] bytes) throws FileTask {
      this.writeRawBytes(length, bytes);
   }

   /**
    * Same tag as writeVarInt32Field, but the value goes through writeUInt32, so a negative value
    * becomes a ten-byte varint instead of five.
    */
   @Override
   public final void writeUInt32Field(int fieldNumber, int value) throws FileTask {
      this.writeVarInt32(fieldNumber << 3);
      this.writeUInt32(value);
   }

   /**
    * Writes the message's serialized size as the prefix, then lets the message write its body into
    * this writer; the prefix is only right if writeTo produces exactly that many bytes.
    */
   @Override
   public final void writeMessageNoTag(MessageNode message) throws IOException {
      LiteMessage it = (LiteMessage) message;
      this.writeVarInt32(it.getSerializedSize());
      it.writeTo(this);
   }

   /**
    * Wire type 0 tag, then the value as a 64-bit varint; any negative value takes ten bytes.
    */
   @Override
   public final void writeInt64Field(int fieldNumber, long value) throws FileTask {
      this.writeVarInt32(fieldNumber << 3);
      this.writeVarInt64(value);
   }

   /**
    * No tag is written here: the first argument becomes a varint length prefix, followed by that
    * many bytes from bytes.
    */
   @Override
   public final void writeBytesField(int length, byte[] bytes) throws FileTask {
      this.writeVarInt32(length);
      this.writeRawBytes(length, bytes);
   }

   /**
    * Wire type 5 marks a fixed 32-bit field; for example, field 3 gets tag 3 << 3 | 5 = 29.
    */
   @Override
   public final void writeFixed32Field(int fieldNumber, int value) throws FileTask {
      this.writeVarInt32(fieldNumber << 3 | 5);
      this.writeFixed32(value);
   }

   /**
    * Emits 7 bits per byte, low group first, with 0x80 set on every byte but the last; for
    * example, 300 becomes 0xAC 0x02, and the unsigned shift makes any negative int take five
    * bytes.
    */
   @Override
   public final void writeVarInt32(int value) throws FileTask {
      int oldPosition = this.position;
      IndexOutOfBoundsException failure;
      while (true) {
         int next = oldPosition + 1;
         try {
            if ((value & ~0x7f) != 0) {
               this.buffer[oldPosition] = (byte) (value | 0x80);
               value >>>= 7;
               oldPosition = next;
               continue;
            }
            this.buffer[oldPosition] = (byte) value;
         } catch (IndexOutOfBoundsException e) {
            // position is never assigned on this path, so the cursor stays put, though earlier
            // bytes of the varint may already be stored.
            failure = e;
            oldPosition = next;
            break;
         }
         this.position = next;
         return;
      }

      // oldPosition now points one past the slot that failed.
      throw new FileTask(oldPosition, this.limit, 1, failure, (byte) 14);
   }

   /**
    * The exception reports the index after the attempted slot, the same as writeVarInt32.
    */
   @Override
   public final void writeByte(byte value) throws FileTask {
      int oldPosition = this.position;
      try {
         this.buffer[oldPosition] = value;
      } catch (IndexOutOfBoundsException e) {
         throw new FileTask(oldPosition + 1, this.limit, 1, e, (byte) 14);
      }
      this.position = oldPosition + 1;
   }

   public final int spaceLeft() {
      return this.limit - this.position;
   }

   /**
    * Stores the value least significant byte first in eight consecutive slots; the cursor moves by
    * 8 only after the last store succeeds.
    */
   @Override
   public final void writeFixed64(long value) throws FileTask {
      int oldPosition = this.position;

      try {
         byte[] bytes = this.buffer;
         bytes[oldPosition] = (byte) (int) value;
         bytes[oldPosition + 1] = (byte) (int) (value >> 8);
         bytes[oldPosition + 2] = (byte) (int) (value >> 16);
         bytes[oldPosition + 3] = (byte) (int) (value >> 24);
         bytes[oldPosition + 4] = (byte) (int) (value >> 32);
         bytes[oldPosition + 5] = (byte) (int) (value >> 40);
         bytes[oldPosition + 6] = (byte) (int) (value >> 48);
         bytes[oldPosition + 7] = (byte) (int) (value >> 56);
      } catch (IndexOutOfBoundsException e) {
         throw new FileTask(oldPosition, this.limit, 8, e, (byte) 14);
      }

      this.position = oldPosition + 8;
   }

   /**
    * Non-negative values take the 32-bit path; a negative int is sign-extended to a long, so -1 is
    * written as nine 0xFF bytes followed by 0x01.
    */
   @Override
   public final void writeUInt32(int value) throws FileTask {
      if (value >= 0) {
         this.writeVarInt32(value);
         return;
      }
      this.writeVarInt64(value);
   }

   @Override
   public final void writeVarInt64(long value) throws FileTask {
      int oldPosition = this.position;
      boolean useUnsafe = ProtoWriter.useUnsafe;
      byte[] bytes = this.buffer;
      int limit = this.limit;
      int next;
      // A 64-bit varint is at most ten bytes (ceil(64 / 7) = 10), so when ten bytes remain before
      // limit the unchecked UnsafeBytes stores cannot pass it.
      if (useUnsafe && limit - oldPosition >= 10) {
         while ((value & ~0x7fL) != 0L) {
            UnsafeBytes.putByte(bytes, oldPosition, (byte) ((int) value | 0x80));
            value >>>= 7;
            oldPosition++;
         }
         next = oldPosition + 1;
         UnsafeBytes.putByte(bytes, oldPosition, (byte) (int) value);
      } else {
         // Checked path, used when the unsafe option is off or fewer than ten bytes remain; each
         // store catches its own overrun.
         while (true) {
            IndexOutOfBoundsException failure;
            if ((value & ~0x7fL) == 0L) {
               next = oldPosition + 1;
               byte last = (byte) (int) value;
               try {
                  bytes[oldPosition] = last;
                  break;
               } catch (IndexOutOfBoundsException e) {
                  failure = e;
               }
            } else {
               next = oldPosition + 1;
               byte part = (byte) ((int) value | 0x80);
               try {
                  bytes[oldPosition] = part;
                  value >>>= 7;
                  oldPosition = next;
                  continue;
               } catch (IndexOutOfBoundsException e) {
                  failure = e;
               }
            }
            // next is the index after the store that failed.
            throw new FileTask(next, limit, 1, failure, (byte) 14);
         }
      }
      this.position = next;
   }

   /**
    * Wire type 2 tag, then the size the schema computes, then the schema writes the body; the size
    * and the body must agree.
    */
   @Override
   public final void writeMessageField(int fieldNumber, MessageNode message, MessageSchema schema) throws IOException {
      this.writeVarInt32(fieldNumber << 3 | 2);
      this.writeVarInt32(message.size(schema));
      schema.write(message, wrapper);
   }

   /**
    * Wire type 0 tag, then one byte: 1 for true, 0 for false.
    */
   @Override
   public final void writeBoolField(int fieldNumber, boolean value) throws FileTask {
      this.writeVarInt32(fieldNumber << 3);
      this.writeByte(value ? (byte) 1 : (byte) 0);
   }

   /**
    * wireType is ORed into the low three bits without a check, so any value above 7 would corrupt
    * the field number bits.
    */
   @Override
   public final void writeTag(int fieldNumber, int wireType) throws FileTask {
      this.writeVarInt32(fieldNumber << 3 | wireType);
   }

   /**
    * Message-set item: 11 opens field 1 as a group (1 << 3 | 3), field 2 carries fieldNumber as a
    * varint, field 3 carries value length-prefixed, and 12 (1 << 3 | 4) closes the group.
    */
   @Override
   public final void writeByteStringSetItem(int fieldNumber, ByteSequence value) throws FileTask {
      this.writeVarInt32(11);
      this.writeVarInt32Field(2, fieldNumber);
      this.writeByteStringField(3, value);
      this.writeVarInt32(12);
   }

   @Override
   public final void writeByteStringField(int fieldNumber, ByteSequence value) throws FileTask {
      this.writeVarInt32(fieldNumber << 3 | 2);
      this.writeByteString(value);
   }

   @Override
   public final void writeFixed64Field(int fieldNumber, long value) throws FileTask {
      this.writeVarInt32(fieldNumber << 3 | 1);
      this.writeFixed64(value);
   }

   /**
    * Same group framing as writeByteStringSetItem; 26 is the field 3 tag with wire type 2 (3 << 3
    * | 2), followed by the size-prefixed message.
    */
   @Override
   public final void writeMessageSetItem(int fieldNumber, MessageNode message) throws IOException {
      this.writeVarInt32(11);
      this.writeVarInt32Field(2, fieldNumber);
      this.writeVarInt32(26);
      this.writeMessageNoTag(message);
      this.writeVarInt32(12);
   }

   /**
    * Four bytes, least significant first; position is unchanged if any store fails.
    */
   @Override
   public final void writeFixed32(int value) throws FileTask {
      int oldPosition = this.position;

      try {
         byte[] bytes = this.buffer;
         bytes[oldPosition] = (byte) value;
         bytes[oldPosition + 1] = (byte) (value >> 8);
         bytes[oldPosition + 2] = (byte) (value >> 16);
         bytes[oldPosition + 3] = (byte) (value >> 24);
      } catch (IndexOutOfBoundsException e) {
         throw new FileTask(oldPosition, this.limit, 4, e, (byte) 14);
      }

      this.position = oldPosition + 4;
   }

   @Override
   public final void writeStringField(int fieldNumber, String value) throws IOException {
      this.writeVarInt32(fieldNumber << 3 | 2);
      this.writeStringNoTag(value);
   }

   /**
    * Writes a varint byte length, then the UTF-8 bytes of string.
    */
   @Override
   public final void writeStringNoTag(String string) throws IOException {
      int oldPosition = this.position;

      try {
         // Each UTF-16 char encodes to at most 3 UTF-8 bytes, so the encoded length lies between
         // length() and length() * 3.
         int maxLengthVarIntSize = ProtoWriter.varintSize(string.length() * 3);
         int minLengthVarIntSize = ProtoWriter.varintSize(string.length());
         int limit = this.limit;
         byte[] bytes = this.buffer;
         // when the length prefix size is known up front, encode in place and fill the prefix afterwards
         if (minLengthVarIntSize == maxLengthVarIntSize) {
            // For 10 chars, both 10 and 30 fit in one varint byte, so one byte is reserved for the
            // prefix and the text is encoded after it; for 50 chars, 150 needs two bytes while 50
            // needs one, so the exact length is measured first instead.
            int computedSize = oldPosition + minLengthVarIntSize;
            this.position = computedSize;
            int newPosition = Utf8Encoder.encode(string, bytes, computedSize, limit - computedSize);
            // writeVarInt32 writes at this.position, so the cursor is moved back to the reserved
            // slot for the prefix and then set to the end of the text.
            this.position = oldPosition;
            this.writeVarInt32(newPosition - oldPosition - minLengthVarIntSize);
            this.position = newPosition;
            return;
         }
         // The prefix size is not fixed, so the exact UTF-8 byte count is computed and written
         // before encoding at the new cursor.
         this.writeVarInt32(Utf8Encoder.encodedLength(string));
         int current = this.position;
         this.position = Utf8Encoder.encode(string, bytes, current, limit - current);
      } catch (InvalidSurrogateException e) {
         // Rewinds over any partial output before handing the string to the fallback writer.
         this.position = oldPosition;
         this.writeStringFallback(string, e);
      } catch (IndexOutOfBoundsException e) {
         throw new FileTask(e);
      }
   }

   public ByteArrayProtoWriter(byte[] buffer, int offset, int length) {
      if (buffer == null) {
         NullChecks.fail("buffer");
         throw null;
      }
      int end = offset + length;
      int bufferLength = buffer.length;
      // ORing the three values sets the sign bit if any of them is negative, so one test rejects a
      // negative offset, a negative length, or a range ending past the array; for example, a
      // 10-byte buffer with offset 4 and length 8 gives 10 - 12 = -2.
      if ((offset | length | bufferLength - end) < 0) {
         Locale locale = Locale.US;
         Errors2.raise(length, MessageBuilder.concat(bufferLength, offset, "Array range is invalid. Buffer.length=", ", offset=", ", length="));
         throw null;
      }
      this.buffer = buffer;
      this.position = offset;
      this.limit = end;
   }
}
