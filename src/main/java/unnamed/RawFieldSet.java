/*
 * Holds fields in parallel arrays: each tag is fieldNumber << 3 | wireType, and its value is a
 * Long (wire types 0 and 1), a ByteBlock (2), a nested RawFieldSet (3) or an Integer (5),
 * following the protocol-buffer wire format. computeSize and writeTo walk the same first count
 * entries in order, addField appends only while mutable, and equals and hashCode ignore spare
 * capacity.
 */
package unnamed;

import java.util.Arrays;

public final class RawFieldSet {
  /**
   * EMPTY is not mutable, so addField on it goes to Invariants.unsupported.
   */
  public static final RawFieldSet EMPTY = new RawFieldSet(0, new int[0], new Object[0], false);
  /**
   * -1 marks the size as not yet computed; once computeSize sets it, later calls return the stored
   * value.
   */
  public int memoizedSize = -1;
  public int count;
  public int[] tags;
  public Object[] values;
  public boolean mutable;

  public RawFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  public final int computeSize() {
    int serializedSize = this.memoizedSize;
    if (serializedSize != -1) {
      return serializedSize;
    }
    int i2 = 0;
    for (int i = 0; i < this.count; i++) {
      int n = this.tags[i];
      int n2 = n >>> 3;
      int n3 = n & 0x7;
      // (352 - leadingZeros * 9) >>> 6 is the varint length of the tag.
      switch (n3) {
        default: {
          // Any other wire type, such as the end-group type 4, is reported as
          // MalformedMessageException.
          ErrorThrower4.rethrow(new MalformedMessageException());
          return 0;
        }
        case 5: {
          ((Integer) this.values[i]).getClass();
          // The cast only checks the value's type, since a fixed32 field always takes the tag plus
          // 4 bytes.
          serializedSize = ((352 - Integer.numberOfLeadingZeros(n2 << 3) * 9) >>> 6) + 4;
          break;
        }
        case 3: {
          // A group pays its tag twice, once for the start marker and once for the end marker,
          // plus the nested set's own cached size.
          serializedSize = (((352 - Integer.numberOfLeadingZeros(n2 << 3) * 9) >>> 6) << 1)
              + ((RawFieldSet) this.values[i]).computeSize();
          break;
        }
        case 2: {
          ByteBlock bytes = (ByteBlock) this.values[i];
          int tagBits = Integer.numberOfLeadingZeros(n2 << 3) * 9;
          int length = bytes.size();
          // The size is the tag's varint length, plus the varint length of the byte count, plus
          // the payload itself.
          serializedSize = ((352 - tagBits) >>> 6) + ((TypesKt.scaledLeadingZeros(length, 9, 352) >>> 6) + length);
          break;
        }
        case 1: {
          ((Long) this.values[i]).getClass();
          serializedSize = ((352 - Integer.numberOfLeadingZeros(n2 << 3) * 9) >>> 6) + 8;
          break;
        }
        case 0: {
          long longValue = (Long) this.values[i];
          // Varint length of a 64-bit value: 0 has 64 leading zeros, giving (640 − 576) >>> 6 = 1
          // byte; 300 gives (640 − 495) >>> 6 = 2; any negative value gives 10.
          serializedSize = ((352 - Integer.numberOfLeadingZeros(n2 << 3) * 9) >>> 6) + ((640 - Long.numberOfLeadingZeros(longValue) * 9) >>> 6);
          break;
        }
      }
      i2 = serializedSize + i2;
    }
    this.memoizedSize = i2;
    return i2;
  }

  public final void addField(int n, Object value) {
    if (this.mutable) {
      // Capacity grows before the write so that index count is a free slot.
      ensureCapacity(this.count + 1);
      int[] tags = this.tags;
      int i2 = this.count;
      tags[i2] = n;
      this.values[i2] = value;
      this.count = i2 + 1;
      return;
    }

    // An immutable set is left unchanged and the call is handed to Invariants.unsupported.
    Invariants.unsupported();

  }

  public final void writeTo(ViewController viewController) {
    // An empty set writes nothing.
    if (this.count != 0) {
      for (int i = 0; i < this.count; i++) {
        int n = this.tags[i];
        Object value = this.values[i];
        int n2 = n >>> 3;
        int n3 = n & 0x7;
        switch (n3) {
          default: {
            ErrorThrower4.rethrow(new MalformedMessageException());
            return;
          }
          case 5: {
            int intValue = (Integer) value;
            ((WireWriter) viewController.target).writeFixed32(n2, intValue);
            break;
          }
          // A group is written as a start tag of type 3, the nested fields, then an end tag of
          // type 4 with the same field number.
          case 3: {
            ((WireWriter) viewController.target).writeTag(n2, 3);
            ((RawFieldSet) value).writeTo(viewController);
            ((WireWriter) viewController.target).writeTag(n2, 4);
            break;
          }
          case 2: {
            ByteBlock bytes = (ByteBlock) value;
            WireWriter out = (WireWriter) viewController.target;
            // Writes the raw tag varint, the length, then the bytes.
            out.writeVarint32(n2 << 3 | 2);
            out.writeVarint32(bytes.size());
            bytes.writeTo(out);
            break;
          }
          case 1: {
            long longValue = (Long) value;
            ((WireWriter) viewController.target).writeFixed64(n2, longValue);
            break;
          }
          case 0: {
            long longValue = (Long) value;
            ((WireWriter) viewController.target).writeVarint64(n2, longValue);
            break;
          }
        }
      }
    }
  }

  public final void ensureCapacity(int i) {
    int[] tags = this.tags;
    if (i > tags.length) {
      int count = this.count;
      // Grows to 1.5 times count when that covers the request, and never to less than 8. Example:
      // count 10 needing 11 grows to 15; an empty set needing 1 grows to 8.
      int n = count / 2 + count;
      if (n >= i) {
        i = n;
      }
      if (i < 8) {
        i = 8;
      }
      this.tags = Arrays.copyOf(tags, i);
      this.values = Arrays.copyOf(this.values, i);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o != null && o instanceof RawFieldSet) {
        RawFieldSet that = (RawFieldSet) o;
        int count = this.count;
        if (count != that.count) {
          return false;
        } else {
          int[] tags = this.tags;
          int[] tags2 = that.tags;
          // Only the first count slots are compared, tags before values.
          for (int i = 0; i < count; i++) {
            if (tags[i] != tags2[i]) {
              return false;
            }
          }
          Object[] values = this.values;
          Object[] values2 = that.values;
          for (int i = 0; i < this.count; i++) {
            if (!values[i].equals(values2[i])) {
              return false;
            }
          }
          return true;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Combines count, the tags and the values over the first count slots only, so sets that equals
    // treats as equal get the same hash.
    int count = this.count;
    int n = count + 527;
    int[] tags = this.tags;
    int n4 = 17;
    for (int j = 0; j < count; ++j) {
      n4 = n4 * 31 + tags[j];
    }
    int n2 = (n * 31 + n4) * 31;
    Object[] values = this.values;
    int n3 = 17;
    for (int k = 0; k < this.count; ++k) {
      n3 = n3 * 31 + values[k].hashCode();
    }
    return n2 + n3;
  }
}
