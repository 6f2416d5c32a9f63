/*
 * Implements a growable mutable list over an Object array, where elementCount marks how many
 * leading slots hold elements and slots past it are kept null. Each MutableList mutator first
 * calls ensureMutable. Structural changes bump the inherited modCount and go through makeRoomAt
 * for insertion, or through removeElementAt, removeRangeAt or filterInRange for removal, which
 * shift the tail in place. Reads check indexes against elementCount, not against array capacity.
 * Iterators and sublists are separate classes built over this list, and modCountOf lets them read
 * the modification count.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

class ArrayBackedList<E>(capacity: Int = 10)
    : Container<E>(0),
    MutableList<E>,
    RandomAccess,
    Serializable
{
    // Backing storage. Its length is the capacity and may exceed elementCount, and makeRoomAt
    // replaces it with a larger copy when an insertion needs more room.
    private var array: Array<Any?>
    private var elementCount = 0
    // Set only on EMPTY. When true, the MutableList mutators throw through ensureMutable.
    private var isReadOnly = false

    init
    {
        // A capacity of zero is allowed and gives an empty array that is replaced on the first
        // insertion.
        if (capacity >= 0) {
            array = kotlin.arrayOfNulls(capacity)
        } else {
            Logger3.fail("capacity must be non-negative.")
        }
    }

    override val size: Int get() = elementCount

    override fun add(
        index: Int,
        element: E
    ) {
        ensureMutable()
        // A position index may equal elementCount, which appends.
        ReadOnlyList.checkPositionIndex(index, elementCount)
        modCount++
        makeRoomAt(index, 1)
        array[index] = element
    }

    override fun addAll(
        index: Int,
        elements: Collection<E>
    ): Boolean {
        ensureMutable()
        ReadOnlyList.checkPositionIndex(index, elementCount)
        val n: Int = elements.size
        // insertAllAt reads exactly n elements from the collection's iterator, so the collection
        // must iterate as many elements as its size reports.
        insertAllAt(index, elements, n)
        // Reports a change only when something was inserted, though insertAllAt bumps modCount
        // even for an empty collection.
        return n > 0
    }

    override fun removeAt(index: Int): E
    {
        ensureMutable()
        ReadOnlyList.checkElementIndex(index, elementCount)
        return removeElementAt(index)
    }

    override fun clear() {
        ensureMutable()
        // Removing the whole range nulls every used slot, and it bumps modCount only if the list
        // was non-empty.
        removeRangeAt(0, elementCount)
    }

    override fun equals(other: Any?): Boolean {
        // Identity shortcut. Otherwise any List of the same size with pairwise-equal elements in
        // order counts as equal, whatever its class.
        if (other !== this) {
            if (other is List<*>) {
                val size: Int = other.size
                val e = array
                val elementCount = elementCount
                if (elementCount == size) {
                    for (i in 0 until elementCount) {
                        if (e[i] != other[i]) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun get(index: Int): E {
        ReadOnlyList.checkElementIndex(index, elementCount)
        return array.get(index) as E
    }

    override fun hashCode(): Int {
        val e = array
        var n = 1
        for (i in 0 until elementCount) {
            var obj: Any? = e.get(i)
            // Uses the same 31-based fold as List.hashCode, with null counting as 0. For example,
            // [1] gives 31 * 1 + 1 = 32.
            n = n * 31 + (obj?.hashCode() ?: 0)
        }
        return n
    }

    override fun indexOf(element: E): Int {
        for (i in 0 until elementCount) {
            if (array.get(i) == element) {
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        if (elementCount == 0) {
            return true
        } else {
            return false
        }
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    // Unlike addAll, this does not check mutability or the index. Callers must pass a valid
    // position and an n equal to the collection's size.
    fun insertAllAt(
        index: Int,
        collection: Collection<E>,
        n: Int
    ) {
        ++modCount
        makeRoomAt(index, n)
        val iterator:Iterator<E> = collection.iterator()
        for (i in 0 until n) {
            array.set(index + i, iterator.next())
        }
    }

    // Same as add(index, element), but without the mutability and index checks.
    fun insertAt(
        index: Int,
        element: E
    ) {
        ++modCount
        makeRoomAt(index, 1)
        array.set(index, element)
    }

    override fun lastIndexOf(element: E): Int {
        // Scans from the last element down. An empty list runs no iterations and returns -1.
        for (i in (elementCount + -1) downTo 0) {
            if (array.get(i) == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        ReadOnlyList.checkPositionIndex(index, elementCount)
        return ArrayBackedListIterator(this, index)
    }

    fun ensureMutable() {
        if (isReadOnly) {
            CollectionErrors.throwReadOnly()
        }
    }

    // Opens n slots at index by shifting the tail right, growing the array first if needed.
    // Afterwards elementCount already includes the n new slots, which the caller must fill.
    fun makeRoomAt(
        index: Int,
        n: Int
    ) {
        val newSize: Int = elementCount + n
        // An overflowing sum such as Int.MAX_VALUE + 1 wraps negative, and that is reported as out
        // of memory instead of being allocated.
        if (newSize < 0) {
            throw OutOfMemoryError()
        }
        var e = array
        if (newSize > e.size) {
            val newCapacity: Int = ReadOnlyList.newCapacity(e.size, newSize)
            e = Arrays.copyOf(array, newCapacity)
            array = e
        }
        // Moves elements [index, elementCount) to start at index + n. This must run before
        // elementCount is raised so the old end bound is used. For example, [a,b,c] with index 1
        // and n 2 becomes [a,b,c,b,c], and the caller then writes slots 1 and 2.
        ArrayUtils2.copyRange(index + n, index, elementCount, e, e)
        elementCount += n
    }

    // Does no index check itself; removeAt checks the index before calling it.
    fun removeElementAt(index: Int): E {
        ++modCount
        val e = array
        val element:Any? = e.get(index)
        ArrayUtils2.copyRange(index, index + 1, elementCount, e, e)
        // Nulls the now-duplicated last slot so the array drops that reference. For example,
        // removing index 0 from [a,b,c] shifts it to [b,c,c], then clears slot 2, leaving a count
        // of 2.
        array.set(elementCount - 1, null as E?)
        elementCount--
        return element as E
    }

    override fun remove(element: E): Boolean {
        ensureMutable()
        // Removes only the first equal element, the one indexOf finds.
        val index:Int = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        } else {
            return false
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        ensureMutable()
        return filterInRange(0, elementCount, elements, false) > 0
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        ensureMutable()
        return filterInRange(0, elementCount, elements, true) > 0
    }

    // Removes count elements starting at fromIndex.
    fun removeRangeAt(fromIndex: Int, count: Int) {
        // A zero count leaves modCount alone, so clearing an empty list is not recorded as a
        // modification.
        if (count > 0) {
            ++modCount
        }
        ArrayUtils2.copyRange(fromIndex, fromIndex + count, elementCount, array, array)
        // Nulls the count slots left vacant at the end by the shift.
        IntArrayMath.clearRange(array, elementCount - count, elementCount)
        elementCount -= count
    }

    override fun set(
        index: Int,
        element: E
    ): E {
        ensureMutable()
        ReadOnlyList.checkElementIndex(index, elementCount)
        // Replaces the element in place without touching modCount, since the size does not change.
        val e = array
        val previous = e.get(index)
        e.set(index, element)
        return previous as E
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        ReadOnlyList.checkRangeIndexes(fromIndex, toIndex, elementCount)
        // The view receives the current backing array, the start offset, the length toIndex -
        // fromIndex and this list.
        return ArrayBackedSubList(array, fromIndex, toIndex - fromIndex, null, this)
    }

    override fun <T> toArray(os: Array<T>): Array<T> {
        val elementCount = elementCount
        // A target that is too small is not filled. Instead, a new array of the target's runtime
        // type, sized to elementCount, is returned.
        return if (os.size < elementCount)
        {
            Arrays.copyOfRange(array, 0, elementCount, os.javaClass) as Array<T>
        }
        else
        {
            ArrayUtils2.copyRange(0, 0, elementCount, array, os)
            if (this.elementCount < os.size)
            {
                // When the target is larger, the slot just after the last element is set to null
                // to mark the end.
                os.set(this.elementCount, null as T)
            }
            os
        }
    }

    override fun toString(): String = IntArrayMath.arrayToString(array, 0, elementCount, this)

    // Keeps the elements of the range whose membership in elements equals keep; returns how many were removed.
    fun filterInRange(
        fromIndex: Int,
        count: Int,
        elements: Collection<E>,
        keep: Boolean
    ): Int {
        // kept is the write cursor: elements that pass the test are compacted to the front of the
        // range, in order.
        var kept: Int = 0
        for (i in 0 until count) {
            val element = array.get(fromIndex + i)
            if (elements.contains(element as E) == keep) {
                array.set(kept++ + fromIndex, array.get(fromIndex + i))
            }
        }
        val removed: Int = count - kept
        // Example: range [a,b,c,d] with elements {b} and keep false writes a, c, d into the first
        // three slots, so kept is 3 and removed is 1. The tail past the range then moves left by
        // one, and the last slot is nulled.
        ArrayUtils2.copyRange(fromIndex + kept, fromIndex + count, elementCount, array, array)
        IntArrayMath.clearRange(array, elementCount - removed, elementCount)
        if (removed > 0) {
            ++modCount
        }
        elementCount -= removed
        return removed
    }

    override fun listIterator(): MutableListIterator<E> = listIterator(0)

    override fun add(element: E): Boolean {
        ensureMutable()
        // Captured before makeRoomAt raises elementCount, so the new element lands in the old end
        // slot.
        val elementCount = elementCount
        ++modCount
        makeRoomAt(elementCount, 1)
        array.set(elementCount, element)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        ensureMutable()
        val size = elements.size
        insertAllAt(elementCount, elements, size)
        return size > 0
    }

    override fun toArray(): Array<Any?> = ArrayUtils2.copyOfRange(array, 0, elementCount)

    companion object
    {
        // Shared read-only empty instance. Its mutators throw, while reads work on its empty
        // array.
        val EMPTY: ArrayBackedList<*> = ArrayBackedList<Any?>(0).apply { isReadOnly = true }

        // Lets code outside this class read the list's modification count.
        fun modCountOf(list: ArrayBackedList<*>): Int
        {
            return list.modCount
        }
    }

}
