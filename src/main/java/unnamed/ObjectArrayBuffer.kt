/*
 * Keeps a growable array of objects in which only the first size slots hold live elements. Each
 * insert path grows the backing array through ensureCapacity, then shifts the tail right with
 * System.arraycopy before writing. Removals shift the tail left and null the freed slots. Indices
 * are not checked against size here, so callers must keep them within 0..size. asList hands out a
 * single cached ListView over this buffer.
 */
package unnamed

import java.util.RandomAccess

class ObjectArrayBuffer(array: Array<Any?>) : RandomAccess {

    /**
     * Backing storage. Its length is the capacity and may exceed size, and ensureCapacity replaces
     * it with a larger array.
     */
    var elements: Array<Any?> = array

    /**
     * Count of live elements, stored at indices 0 until size. It starts at 0 whatever the given
     * array holds.
     */
    var size: Int = 0

    /**
     * Cached by asList on first call, so later calls return the same view object.
     */
    var listView: ListView? = null

    /**
     * Inserts at index by moving elements index..size-1 one slot right. For example, with size 3,
     * inserting at 1 copies slots 1 and 2 into 2 and 3. Inserting at size skips the copy and
     * appends.
     */
    fun insert(index: Int, elem: Any?) {
        val sz1 = size + 1
        if (elements.size < sz1) {
            ensureCapacity(sz1)
        }
        val content = elements
        val sz0 = size
        if (index != sz0) System.arraycopy(content, index, content, index + 1, sz0 - index)
        content[index] = elem
        size++
    }

    fun add(elem: Any?) {
        val sz1 = size + 1
        if (elements.size < sz1) {
            ensureCapacity(sz1)
        }
        elements[size] = elem
        size += 1
    }

    /**
     * Copies the other buffer's live elements in as one block after opening a gap of its size. An
     * empty buffer returns before any growth.
     */
    fun insertBuffer(index: Int, buffer: ObjectArrayBuffer) {
        val sz1 = buffer.size
        if (sz1 == 0) return
        val sz0 = size + sz1
        if (elements.size < sz0) {
            ensureCapacity(sz0)
        }
        val content = elements
        val oldSize = size
        if (index != oldSize) System.arraycopy(content, index, content, index + sz1, oldSize - index)
        System.arraycopy(buffer.elements, 0, content, index, sz1)
        size += sz1
    }

    /**
     * Uses the same gap-then-fill scheme as insertBuffer, but fills the gap by indexed reads from
     * the list.
     */
    fun insertList(index: Int, list: List<Any?>) {
        if (list.isEmpty()) return
        val sz1 = list.size
        val sz0 = size + sz1
        if (elements.size < sz0) {
            ensureCapacity(sz0)
        }
        val content = elements
        val oldSize = size
        if (index != oldSize) System.arraycopy(content, index, content, index + sz1, oldSize - index)
        for (i in 0 until list.size) {
            content[index + i] = list[i]
        }
        size += sz1
    }

    /**
     * Returns false and changes nothing when elems is empty, true otherwise. Elements are written
     * in the collection's iteration order.
     */
    fun insertCollection(index: Int, elems: Collection<Any?>): Boolean {
        if (elems.isEmpty()) return false
        val sz1 = elems.size
        val sz0 = size + sz1
        if (elements.size < sz0) {
            ensureCapacity(sz0)
        }
        val content = elements
        val oldSize = size
        if (index != oldSize) System.arraycopy(content, index, content, index + sz1, oldSize - index)
        elems.forEachIndexed { i, elem ->
            content[i + index] = elem
        }
        size += sz1
        return true
    }

    fun asList(): List<Any?> {
        var view = listView
        if (view == null) {
            view = ListView(this)
            listView = view
        }
        return view
    }

    fun clear() {
        val content = elements
        for (i in 0 until size) {
            content[i] = null
        }
        size = 0
    }

    /**
     * Compares with ==, so equals is used and a null argument matches a null slot.
     */
    fun contains(elem: Any?): Boolean {
        val last = size - 1
        if (last >= 0) {
            for (i in 0..last) {
                if (elements[i] == elem) return true
            }
        }
        return false
    }

    fun indexOf(element: Any?): Int {
        val content = elements
        for (i in 0 until size) {
            if (element == content[i]) return i
        }
        return -1
    }

    fun remove(elem: Any?): Boolean {
        val index = indexOf(elem)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Shifts everything after index one slot left, then nulls the old last slot so the array no
     * longer references it. Removing the last element skips the copy.
     */
    fun removeAt(index: Int): Any? {
        val elementData: Array<Any?> = elements
        val oldValue = elementData[index]
        if (index != size - 1) {
            System.arraycopy(elementData, index + 1, elementData, index, size - (index + 1))
        }
        size--
        elementData[size] = null
        return oldValue
    }

    /**
     * Removes fromIndex until toIndex. For example, with size 5 and range 1..3, slots 3 and 4 are
     * copied into 1 and 2, size becomes 3, and slots 3 and 4 are nulled. An empty or reversed
     * range does nothing.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (toIndex > fromIndex) {
            if (toIndex < size) {
                System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex)
            }
            val newSize = size - (toIndex - fromIndex)
            for (i in newSize..size - 1) elements[i] = null
            size = newSize
        }
    }

    /**
     * Allocates a new array sized to the larger of minCapacity and double the old capacity.
     * Capacity 4 needing 5 gives 8; capacity 0 needing 1 gives 1.
     */
    fun ensureCapacity(minCapacity: Int) {
        val oldElements = elements
        val oldCapacity: Int = oldElements.size
        val newElements = arrayOfNulls<Any>(maxOf(minCapacity, oldCapacity shl 1))
        System.arraycopy(oldElements, 0, newElements, 0, oldCapacity)
        elements = newElements
    }
}
