package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps unknown fields when parsing a message.
 */
public final class UnknownFieldStore {

  public static final UnknownFieldStore DEFAULT_INSTANCE =
      new UnknownFieldStore(/* count= */ 0, new int[0], new Object[0], /* mutable= */ false);

  /** Lazily computed serialized size, -1 until computed. */
  public int memoizedSize = -1;

  /** Number of fields in the set. */
  public int count;

  /**
   * The tags (field number and wire type) of the unknown fields in this set. Note that this array
   * may contain unused elements at the end.
   */
  public int[] tags;

  /** The value objects for the unknown fields in this set. */
  public Object[] values;

  public boolean mutable;

  public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  public static UnknownFieldStore newInstance() {
    return new UnknownFieldStore(0, new int[8], new Object[8], true);
  }

  /**
   * Serializes the set and writes it to {@code writer}.
   *
   * <p>It is simply done by writing each field to {@code writer}.
   */
  public final void writeTo(EntrySink writer) throws IOException {
    if (count != 0) {
      for (int i = 0; i < count; i++) {
        int tag = tags[i];
        Object value = values[i];
        int wireType = tag & 7;
        int fieldNumber = tag >>> 3;
        switch (wireType) {
          case 0: /* VARINT */
            ((OutputEncoder)writer.output).writeUInt64(fieldNumber, (Long) value);
            break;
          case 5: /* FIXED32 */
            ((OutputEncoder)writer.output).writeFixed32(fieldNumber, (Integer) value);
            break;
          case 1: /* FIXED64 */
            ((OutputEncoder)writer.output).writeFixed64(fieldNumber, (Long) value);
            break;
          case 2: /* LENGTH_DELIMITED */
            ((OutputEncoder)writer.output).writeBytes(fieldNumber, (BaseEntry) value);
            break;
          case 3: /* START_GROUP */
            ((OutputEncoder)writer.output).writeTag(fieldNumber, 3);
            ((UnknownFieldStore) value).writeTo(writer);
            ((OutputEncoder)writer.output).writeTag(fieldNumber, 4);
            break;
          default:
            ErrorThrower4.rethrow(new InvalidWireTypeException());
            return;
        }
      }
    }
  }

  /**
   * Get the number of bytes required to encode this set.
   *
   * <p>The result is only computed on the first call and memoized after that.
   */
  public final int getSerializedSize() {
    int cur = memoizedSize;
    if (cur == -1) {
      cur = 0;
      for (int index= 0;index<count;index++) {
        int tag = this.tags[index];
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
          case 0: /* VARINT */
            long value = ((Long) (this.values[index]));
            cur += (OutputEncoder.computeVarint32Size(fieldNumber << 3)
                + OutputEncoder.computeVarint64Size(value));
            continue;
          case 5: /* FIXED32 */
            ((Integer) (this.values[index])).getClass();
            cur += (OutputEncoder.computeVarint32Size(fieldNumber << 3) + 4);
            continue;
          case 1: /* FIXED64 */
            ((Long) (this.values[index])).getClass();
            cur += (OutputEncoder.computeVarint32Size(fieldNumber << 3) + 8);
            continue;
          case 2: /* LENGTH_DELIMITED */
            BaseEntry bytes = (BaseEntry) this.values[index];
            int fieldTag = OutputEncoder.computeVarint32Size(fieldNumber << 3);
            int length = bytes.size();
            cur = ReflectionUtil.addDelimitedSize(length, length, fieldTag, cur);
            continue;
          case 3: /* START_GROUP */
            int messageSetSize;
            int tagSize = OutputEncoder.computeVarint32Size(fieldNumber << 3);
            messageSetSize = ((UnknownFieldStore) (this.values[index])).getSerializedSize();
            // start and end group tags
            cur = tagSize * 2 + messageSetSize + cur;
            continue;
          default:
            ErrorThrower4.rethrow(new InvalidWireTypeException());
            return 0;
        }
      }
      memoizedSize = cur;
    }
    return cur;
  }

  /** Appends a field to the set. */
  public final void addField(int tag, Object value) {
    if (mutable) {
      ensureCapacity(count + 1);
      tags[count] = tag;
      values[count] = value;
      count= count + 1;
    } else {
      MutabilityGuard.throwImmutable();
    }
  }

  public final void ensureCapacity(int minCapacity) {
    if (minCapacity > tags.length) {
      int newCapacity = count / 2 + count;
      if (newCapacity < minCapacity) {
        newCapacity = minCapacity;
      }
      if (newCapacity < 8) {
        newCapacity = 8;
      }
      tags = Arrays.copyOf(tags, newCapacity);
      values = Arrays.copyOf(values, newCapacity);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof UnknownFieldStore)) {
      return false;
    }

    UnknownFieldStore that = (UnknownFieldStore) other;
    if (this.count != that.count) {
      return false;
    }

    int[] thisTags = this.tags;
    int[] thatTags = that.tags;
    for (int i = 0; i < this.count; i++) {
      if (thisTags[i] != thatTags[i]) return false;
    }

    Object[] thisObjects = this.values;
    Object[] thatObjects = that.values;
    for (int i = 0; i < this.count; i++) {
      if (!thisObjects[i].equals(thatObjects[i])) return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int hash = 17;
    hash = 31 * hash + count;

    int tagsHash = 17;
    for (int i = 0; i < count; ++i) {
      tagsHash = 31 * tagsHash + tags[i];
    }
    hash = 31 * hash + tagsHash;

    int valuesHash = 17;
    for (int i = 0; i < count; ++i) {
      valuesHash = 31 * valuesHash + values[i].hashCode();
    }
    hash = 31 * hash + valuesHash;

    return hash;
  }
}
