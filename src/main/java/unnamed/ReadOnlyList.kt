/*
 * A read-only list base where the subclass supplies element access and ReadOnly helper classes
 * supply iterators and sublists. Equality and hash follow the List contract: elements are compared
 * in order, and the hash uses base 31. So it equals any List holding the same elements in the same
 * order.
 */
package unnamed

abstract class ReadOnlyList() : BaseList(0), List<Any?> {
    constructor(marker: Int) : this()

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        return orderedEquals(this, other)
    }

    final override fun hashCode(): Int = orderedHashCode(this)

    /**
     * This is a linear scan with ==, so a null element matches the first null. It returns -1 when
     * the element is absent.
     */
    override fun indexOf(element: Any?): Int {
        var index = 0
        for (item in this) {
            if (item == element) return index
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<Any?> = ReadOnlyIterator(0, this)

    /**
     * The scan walks backward from the end, and after previous() returns a match, nextIndex() is
     * that element's index. For [a, b, a] searching a, the first previous() matches at index 2 and
     * returns 2.
     */
    override fun lastIndexOf(element: Any?): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    override fun listIterator(): ListIterator<Any?> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): ListIterator<Any?> = ReadOnlyListIterator(this, index)

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> = ReadOnlySubList(this, fromIndex, toIndex)

    companion object {
        fun orderedEquals(collection: Collection<*>, other: Collection<*>): Boolean {
            // The size check comes first, so the lock-step walk never calls next() past the end of
            // other.
            if (collection.size != other.size) return false
            val otherIterator = other.iterator()
            for (element in collection) {
                if (element != otherIterator.next()) return false
            }
            return true
        }

        fun orderedHashCode(collection: Collection<*>): Int {
            // Example: [1, null] gives 31*1+1 = 32, then 31*32+0 = 992.
            var hashCode = 1
            for (element in collection) {
                hashCode = 31 * hashCode + (element?.hashCode() ?: 0)
            }
            return hashCode
        }
    }
}
