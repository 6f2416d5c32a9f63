/*
 * Decodes a tagged binary value format from a ByteReader. Each value is a one-byte type tag
 * followed by its payload, and maps and lists recurse through readValue, so nested values are read
 * depth-first from the reader's current position. Strings carry an unsigned 16-bit length prefix.
 * Null results are dropped from containers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDeserializer2 extends TaggedHolder {
   public long offset;
   public long[] longCache;
   public long[] longs;

   public ValueDeserializer2(byte kind, Object value) {
      super(kind, value);
   }

   public static Serializable readValue(int type, ByteReader reader) {
      switch(type) {
      case 0:
         // Tag 0 holds 8 bytes of IEEE 754 double bits.
         return Double.longBitsToDouble(reader.readLong());
      case 1:
         // Only byte 1 is true; 0 and every other value read as false.
         if (reader.readUnsignedByte() == 1) {
            return true;
         }

         return false;
      case 2:
         return readString(reader);
      case 3:
         // Tag 3 is read key first, then type, until the type byte is 9; the key read just before
         // the 9 is thrown away.
         HashMap map = new HashMap();

         while(true) {
            String key = readString(reader);
            int valueType = reader.readUnsignedByte();
            if (valueType == 9) {
               return map;
            }

            Serializable value = readValue(valueType, reader);
            // A value read as null is left out, so the map has no entry for that key.
            if (value != null) {
               map.put(key, value);
            }
         }
      case 4:
      case 5:
      case 6:
      case 7:
      default:
         // Tags 4 to 7 and unlisted tags return null and read no payload.
         return null;
      case 8:
         return readMap(reader);
      case 9:
         return null;
      case 10:
         // Tag 10 starts with an unsigned 32-bit element count, followed by tagged elements.
         int count = reader.readUnsignedIntToInt();
         ArrayList list = new ArrayList(count);

         // The type parameter is reused as the loop index.
         for(type = 0; type < count; ++type) {
            Serializable value = readValue(reader.readUnsignedByte(), reader);
            if (value != null) {
               list.add(value);
            }
         }

         return list;
      case 11:
         long bits = reader.readLong();
         // The double holds milliseconds and is truncated to long, e.g. 1.5 becomes 1; two
         // trailing bytes are skipped.
         Date date = new Date((long)Double.longBitsToDouble(bits));
         reader.skipBytes(2);
         return date;
      }
   }

   public static HashMap readMap(ByteReader reader) {
      int count = reader.readUnsignedIntToInt();
      HashMap map = new HashMap(count);

      for(int index = 0; index < count; ++index) {
         String key = readString(reader);
         Serializable value = readValue(reader.readUnsignedByte(), reader);
         if (value != null) {
            map.put(key, value);
         }
      }

      return map;
   }

   public static String readString(ByteReader reader) {
      // Length runs from 0 to 65535, and the bytes are decoded with the platform default charset.
      int length = reader.readUnsignedShort();
      int start = reader.position;
      // The start offset is captured before skipping, so the reader ends just past the string
      // bytes.
      reader.skipBytes(length);
      return new String(reader.data, start, length);
   }
}
