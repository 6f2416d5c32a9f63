/*
 * An array-backed list whose mutators first call ensureIsMutable, so the shared empty instance
 * rejects changes. Elements occupy array[0, size). The array grows on demand and indexes are
 * range-checked against size. Every mutation bumps modCount, so AbstractList iterators fail fast.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

final class ProtoArrayList<E> extends AbstractProtoList<E> implements RandomAccess {
    private static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>(0, new Object[0]);
    private E[] array;
    private int size;

    static  {
        // Frozen once at class load, so the instance returned by emptyList cannot be changed.
        ProtoArrayList<Object> emptyList = EMPTY_LIST;
        emptyList.makeImmutable();
    }

    private ProtoArrayList(int size, Object[] array) {
        super();
        this.array = (E[]) array;
        this.size = size;
    }

    public static <E> ProtoArrayList<E> emptyList() {
        return (ProtoArrayList<E>) EMPTY_LIST;
    }

    @Override // java.util.AbstractList, unnamed.ProtoList
    public final void add(int i, E e) {
        ensureIsMutable();
        // Valid insert positions run from 0 through size inclusive. Anything else falls through to
        // the Index/Size error below.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                E[] eArr = this.array;
                if (i2 < eArr.length) {
                    // When there is spare room, the tail shifts one slot right. For example,
                    // inserting at 1 into [a,b,c] moves b and c to give [a,_,b,c].
                    System.arraycopy(eArr, i, eArr, i + 1, i2 - i);
                } else {
                    // When the array is full, the head and tail are copied around the gap into a
                    // larger array in a single pass.
                    Object[] objArr = new Object[CommonHelpers.scaleWithOffset(i2, 3, 2, 1)];
                    System.arraycopy(eArr, 0, objArr, 0, i);
                    System.arraycopy(this.array, i, objArr, i + 1, this.size - i);
                    this.array = (E[]) objArr;
                }
                this.array[i] = e;
                this.size++;
                modCount++;
                return;
            }
        }
        StringBuilder message = ErrorMessages.builderOf(i, "Index:", ", Size:");
        Exceptions.throwWithSize(this.size, message);
    }

    @Override // unnamed.ProtoList
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element. For example, size 5 with
        // capacity 8 copies into an 8-slot array padded with nulls.
        if (i >= this.size) {
            E[] eArr = this.array;
            return new ProtoArrayList(this.size, Arrays.copyOf(eArr, i));
        }
        // Capacities below size go to QrAssertions.fail; null is returned only if that call
        // returns.
        QrAssertions.fail();
        return null;
    }

    private void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder message = ErrorMessages.builderOf(i, "Index:", ", Size:");
            Exceptions.throwWithSize(this.size, message);
        }
    }

    @Override // unnamed.ProtoList, java.util.List
    public final E get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override // java.util.AbstractList, java.util.List, unnamed.ProtoList
    public final E remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        E[] eArr = this.array;
        E e = eArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the later elements move one slot
        // left.
        if (i < i2 - 1) {
            System.arraycopy(eArr, i + 1, eArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return e;
    }

    @Override // java.util.AbstractList, java.util.List, unnamed.ProtoList
    public final E set(int i, E e) {
        ensureIsMutable();
        checkIndex(i);
        E[] eArr = this.array;
        E e2 = eArr[i];
        eArr[i] = e;
        modCount++;
        return e2;
    }

    @Override // unnamed.ProtoList, java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

    @Override // java.util.AbstractCollection, java.util.AbstractList, java.util.List, unnamed.ProtoList
    public final boolean add(E e) {
        ensureIsMutable();
        int i = this.size;
        E[] eArr = this.array;
        // A full array grows to size*3/2+1, so 10 slots become 16 and a zero-length array becomes
        // 1.
        if (i == eArr.length) {
            this.array = (E[]) Arrays.copyOf(eArr, ((i * 3) / 2) + 1);
        }
        E[] eArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        eArr2[i2] = e;
        modCount++;
        return true;
    }
}
