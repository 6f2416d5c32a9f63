/*
 * Holds an ordered array of PackedValue items and writes it as a length header followed by each
 * item's own encoding, in order. Equality accepts another CborArray by element comparison, or any
 * other value whose major type is 7 by walking its asArray view. hashCode folds the items with
 * factor 31, so two CborArrays with equal items hash alike. toString prints items of a plain type
 * through toPlainString and the rest through toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

public final class CborArray extends AbstractPackedValue implements PackedValue, Iterable<PackedValue> {
    /**
     * Shared zero-length instance; encode writes only a header holding length 0 for it.
     */
    public static final CborArray EMPTY = new CborArray(new PackedValue[0]);
    /**
     * Kept as given and not copied, so later writes to the passed array show through.
     */
    public final PackedValue[] items;

    public CborArray(PackedValue[] items) {
        this.items = items;
    }

    @Override
    public final CborArray getArray() {
        return this;
    }

    @Override
    public final int getMajorType() {
        return 7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PackedValue) {
            PackedValue value = (PackedValue) obj;
            if (value instanceof CborArray) {
                // Arrays.equals compares the lengths, then the items pairwise with equals.
                return Arrays.equals(this.items, ((CborArray) value).items);
            }
            int majorType = ((AbstractPackedValue) value).getMajorType();
            if (majorType == 0) {
                throw null;
            }
            if (majorType == 7) {
                CborArray array = value.asArray();
                // Lengths are compared before walking, and each step checks hasNext, so an
                // iterator that runs short returns false rather than throwing.
                if (this.items.length == array.items.length) {
                    Iterator<PackedValue> it = array.iterator();
                    for (int i = 0; i < this.items.length; i++) {
                        if (!it.hasNext() || !this.items[i].equals(it.next())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same fold as Arrays.hashCode: for items hashing to 2 and 3, the result is (31*1+2)*31+3
        // = 1026.
        int hash = 1;
        int index = 0;
        while (true) {
            PackedValue[] values = this.items;
            if (index >= values.length) {
                return hash;
            }
            hash = (hash * 31) + values[index].hashCode();
            index++;
        }
    }

    @Override
    public final CborArray asArray() {
        return this;
    }

    @Override
    public final void encode(ValueWriter valueWriter) throws IOException {
        int length = this.items.length;
        if (length < 0) {
            Logger3.fail("array size must be >= 0");
            return;
        }
        // Short arrays carry the length in the header byte; longer ones use a 16- or 32-bit length.
        if (length < 16) {
            // OR-ing puts the length in the low four bits of the single header byte, so length 5
            // gives 0x95.
            valueWriter.writeByte((byte) (length | 0xffffff90));
        } else if (length < 65536) {
            valueWriter.writeTypedShort((byte) -36, (short) length);
        } else {
            valueWriter.writeTypedInt((byte) -35, length);
        }
        // Items follow the header in array order, and each writes its own header and body.
        int index = 0;
        while (true) {
            PackedValue[] values = this.items;
            if (index < values.length) {
                values[index].encode(valueWriter);
                index++;
            } else {
                return;
            }
        }
    }

    @Override // java.lang.Iterable
    public final Iterator<PackedValue> iterator() {
        return new ArrayIterator(this.items, (byte) 0);
    }

    @Override
    public final String toPlainString() {
        PackedValue[] values = this.items;
        // An empty array prints as [] without touching items[0], which would otherwise throw.
        if (values.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder("[");
        // The first item goes in without a separator, so commas land only between items.
        sb.append(this.items[0].toPlainString());
        for (int i = 1; i < this.items.length; i++) {
            sb.append(",");
            sb.append(this.items[i].toPlainString());
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final String toString() {
        PackedValue[] values = this.items;
        if (values.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder("[");
        PackedValue first = this.items[0];
        // Items whose major type StringUtils.isPlainType accepts use toPlainString; the others use
        // toString.
        if (StringUtils.isPlainType(((AbstractPackedValue) first).getMajorType())) {
            sb.append(first.toPlainString());
        } else {
            sb.append(first.toString());
        }
        for (int i = 1; i < this.items.length; i++) {
            sb.append(",");
            PackedValue item = this.items[i];
            if (StringUtils.isPlainType(((AbstractPackedValue) item).getMajorType())) {
                sb.append(item.toPlainString());
            } else {
                sb.append(item.toString());
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
