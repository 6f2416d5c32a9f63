/*
 * Walks the bytes of an ArrayByteString or an ArrayByteString2 in index order as boxed Bytes, with
 * the end fixed at the size read when the iterator was built.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator<Byte> {
    private final ArrayByteString string;
    private final ArrayByteString2 string2;
    private final int limit;
    private int position;

    public ByteIterator(ArrayByteString string) {
        this.string = string;
        this.string2 = null;
        this.limit = string.size();
    }

    public ByteIterator(ArrayByteString2 string) {
        this.string = null;
        this.string2 = string;
        this.limit = string.size();
    }

    @Override
    public boolean hasNext() {
        return position < limit;
    }

    @Override
    public Byte next() {
        if (position >= limit) {
            throw new NoSuchElementException();
        }
        int index = position++;
        // Exactly one of the two fields is set, chosen by the constructor; the unchecked reads
        // rely on position staying below limit.
        return string != null ? string.byteAtUnchecked(index) : string2.internalByteAt(index);
    }
}
