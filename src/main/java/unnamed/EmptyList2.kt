/*
 * One object serves as the list, as both aliases and, through Iter, as every iterator; each query
 * answers as for size zero and each element access throws.
 */
package unnamed

import java.io.Serializable

/**
 * The shared empty, read-only list. Java code reads it as EMPTY_LIST (or EMPTY), Kotlin code as
 * INSTANCE.
 */
object EmptyList2 : List<Nothing>, RandomAccess, Serializable {
    @JvmField
    val EMPTY_LIST: EmptyList2 = this

    @JvmField
    val EMPTY: EmptyList2 = this

    /** Kotlin callers name the object as INSTANCE too (Java reads the object's own INSTANCE field). */
    val INSTANCE: EmptyList2
        get() = this

    private const val serialVersionUID: Long = -7390468764508069838L

    /**
     * Equal to any empty List of any class, as the List contract asks; 1 is that contract's hash
     * code for no elements.
     */
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()
    override fun hashCode(): Int = 1
    override fun toString(): String = "[]"

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    /**
     * True only for an empty collection, since nothing can be contained.
     */
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()

    override fun get(index: Int): Nothing =
        throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    override fun indexOf(element: Nothing): Int = -1
    override fun lastIndexOf(element: Nothing): Int = -1

    override fun iterator(): Iterator<Nothing> = Iter
    override fun listIterator(): ListIterator<Nothing> = Iter
    override fun listIterator(index: Int): ListIterator<Nothing> {
        // Index 0 is the only valid start for an empty list; anything else throws.
        if (index != 0) throw IndexOutOfBoundsException("Index: $index")
        return Iter
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Nothing> {
        // Only the empty range from 0 to 0 is allowed.
        if (fromIndex == 0 && toIndex == 0) return this
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex")
    }

    /**
     * Deserialization yields the single object again, so identity checks still hold after a round
     * trip.
     */
    private fun readResolve(): Any = EmptyList2

    private object Iter : ListIterator<Nothing> {
        override fun hasNext(): Boolean = false
        override fun hasPrevious(): Boolean = false
        override fun nextIndex(): Int = 0
        override fun previousIndex(): Int = -1
        override fun next(): Nothing = throw NoSuchElementException()
        override fun previous(): Nothing = throw NoSuchElementException()
    }
}
