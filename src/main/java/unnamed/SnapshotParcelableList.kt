package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Snapshot-aware mutable list. Each write builds a new persistent list, then commits it only if no
 * other write has landed since it was read, retrying otherwise.
 */
class SnapshotParcelableList(initial: PersistentListBase) :
    Parcelable, ChainStep, MutableList<Any?>, RandomAccess {

    constructor() : this(PersistentVectors.EMPTY)

    var state: ListStateRecord

    /**
     * The head record is stamped with the current snapshot id. Inside a non-root snapshot, a
     * second record with id 1 and the same list is chained behind it.
     */
    init {
        val snapshot = SnapshotRegistry.current()
        val record = ListStateRecord(snapshot.snapshotId(), initial)
        if (snapshot !is RootSnapshot) {
            record.next = ListStateRecord(1L, initial)
        }
        state = record
    }

    /**
     * Shares the optimistic loop used by add, remove and the other writers. The list and its
     * modification count are read together under MarketTabUtils.lock, the new list is built with
     * no lock held, and tryCommit accepts it only if the count still equals oldOrder.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            val newList = list.edit().apply { subList(fromIndex, toIndex).clear() }.build()
            // An unchanged list ends the call with no write and no notification.
            if (newList == list) return
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                MarketTabUtils.tryCommit(record, oldOrder, newList, true)
            }
            // Called on every pass after the registry lock is released, including passes whose
            // commit failed and will retry.
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
    }

    override fun add(element: Any?): Boolean {
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            val newList = list.adding(element)
            // Returns false without writing when adding leaves the list unchanged.
            if (newList == list) return false
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                MarketTabUtils.tryCommit(record, oldOrder, newList, true)
            }
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
        return true
    }

    /**
     * Adds all of the elements of the given collection to this list.
     *
     * @return `true` if the list was changed by this operation.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            val newList = list.addingAll(elements)
            if (newList == list) return false
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                MarketTabUtils.tryCommit(record, oldOrder, newList, true)
            }
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
        return true
    }

    /**
     * The new record becomes the head, and the previous chain hangs behind it.
     */
    override fun attach(record: SnapshotRecord) {
        record.next = state
        state = record as ListStateRecord
    }

    /** Removes all elements from this list. */
    override fun clear() {
        val currentState = state
        val currentSnapshot: SnapshotHandle
        synchronized(SnapshotRegistry.lock) {
            currentSnapshot = SnapshotRegistry.current()
            val record =
                SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
            synchronized(MarketTabUtils.lock) {
                record.list = PersistentVectors.EMPTY
                record.modification++
                record.structuralChange++
            }
        }
        SnapshotRegistry.notifyWrite(currentSnapshot, this)
    }

    /**
     * Returns `true` if this list contains the specified [element].
     *
     * More formally, returns `true` if and only if this list contains at least one element e such
     * that element == e.
     */
    override fun contains(element: Any?): Boolean = MarketTabUtils.getLatestState(this).list.contains(element)

    /**
     * Returns `true` if all elements of the given [elements] collection are contained by this list.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean =
        MarketTabUtils.getLatestState(this).list.containsAll(elements)

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun current(): SnapshotRecord = state

    /**
     * Returns the list element at the specified [index] in the list.
     */
    override operator fun get(index: Int): Any? = MarketTabUtils.getLatestState(this).list.get(index)

    /**
     * Returns the index of the first occurrence of the specified [element] in the list, or -1 if the
     * specified element is not contained in the list.
     */
    override fun indexOf(element: Any?): Int = MarketTabUtils.getLatestState(this).list.indexOf(element)

    /** Returns `true` if this list contains no elements. */
    override fun isEmpty(): Boolean = MarketTabUtils.getLatestState(this).list.isEmpty()

    /** Returns an iterator over the elements of this list. */
    override operator fun iterator(): MutableIterator<Any?> = listIterator()

    /**
     * Returns the index of the last occurrence of the specified [element] in the list, or -1 if the
     * specified element is not contained in the list.
     */
    override fun lastIndexOf(element: Any?): Int =
        MarketTabUtils.getLatestState(this).list.lastIndexOf(element)

    /** Returns a list iterator over the elements of this list. */
    override fun listIterator(): MutableListIterator<Any?> = SnapshotListIterator(this, 0)

    /**
     * Removes a single instance of the specified [element] from this list, returning `true` if the
     * element was successfully found and removed.
     */
    override fun remove(element: Any?): Boolean {
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            // Only the first occurrence is removed. A missing element returns false with no write.
            val indexOf = list.indexOf(element)
            val newList = if (indexOf != -1) list.removingAt(indexOf) else list
            if (newList == list) return false
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                MarketTabUtils.tryCommit(record, oldOrder, newList, true)
            }
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
        return true
    }

    /**
     * Removes all of this collection's elements that are also contained in the specified [elements]
     * collection.
     *
     * @return `true` if any of the specified elements were removed from the collection, `false` if
     *   the collection was not modified.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            val newList = list.removingAll(CollectionPredicate(elements, 0))
            // False when the predicate removed nothing, with no write.
            if (newList == list) return false
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                MarketTabUtils.tryCommit(record, oldOrder, newList, true)
            }
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
        return true
    }

    /**
     * Retains only the elements in this collection that are contained in the specified [elements]
     * collection.
     *
     * @return `true` if any element was removed from the collection, `false` if the collection was
     *   not modified.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean =
        MarketTabUtils.updateWithRetry(this, CollectionPredicate(elements, 3))

    /**
     * Replaces the element at the specified position in this list with the specified element, and
     * returns the previous value of the element at that position.
     */
    override fun set(index: Int, element: Any?): Any? {
        // Read before the loop, so an out-of-range index fails before any write. Under a
        // concurrent write it can differ from the element actually replaced.
        val previous = get(index)
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            val newList = list.replacing(index, element)
            if (newList == list) return previous
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                // Passes false, unlike the other writers: replacing keeps the size, matching
                // clear's separate structuralChange counter.
                MarketTabUtils.tryCommit(record, oldOrder, newList, false)
            }
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
        return previous
    }

    /**
     * Gets the count of element in the list.
     */
    override val size: Int
        get() = MarketTabUtils.getLatestState(this).list.size

    /**
     * Returns a view of the portion of this list between the specified [fromIndex] (inclusive) and
     * [toIndex] (exclusive).
     *
     * @param fromIndex the start of the range (inclusive) to return
     * @param toIndex the end of the range (exclusive) to return
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Example with size 5: (2, 5) and (5, 5) pass, while (3, 2) and (0, 6) fail.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            ArgumentChecks.fail("fromIndex or toIndex are out of bounds")
        }
        return SnapshotSubList(this, fromIndex, toIndex)
    }

    /**
     * Reads through readable(state) directly rather than getLatestState.
     */
    override fun toString(): String =
        "SnapshotStateList(value=${(SnapshotRegistry.readable(state) as ListStateRecord).list})@${hashCode()}"

    /**
     * Writes the size first, then each element through writeValue, so CREATOR must read back in
     * the same order. Elements must be types writeValue can marshal, or this throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = MarketTabUtils.getLatestState(this).list
        val size = list.size
        dest.writeInt(size)
        for (i in 0 until size) {
            dest.writeValue(list[i])
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnapshotParcelableList> = SnapshotListCreator(0)
    }

    /**
     * Returns a list iterator over the elements of this list starting at the specified [index].
     *
     * @param index the starting position for the list iterator
     */
    override fun listIterator(index: Int): MutableListIterator<Any?> = SnapshotListIterator(this, index)

    /**
     * Inserts a range of elements from the [elements] collection into the list starting at the
     * specified [index].
     */
    override fun addAll(index: Int, elements: Collection<Any?>): Boolean =
        MarketTabUtils.updateWithRetry(this, IndexedCollectionOp(index, elements, 8))

    override fun add(index: Int, element: Any?) {
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            val newList = list.inserting(index, element)
            if (newList == list) return
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                MarketTabUtils.tryCommit(record, oldOrder, newList, true)
            }
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
    }

    /**
     * Removes an element at the given [index] from the list.
     */
    override fun removeAt(index: Int): Any? {
        // As in set, the returned value comes from a read made before the loop.
        val previous = get(index)
        var success: Boolean
        do {
            val oldOrder: Int
            val list: PersistentListBase
            synchronized(MarketTabUtils.lock) {
                val currentState = SnapshotRegistry.readable(state) as ListStateRecord
                oldOrder = currentState.modification
                list = currentState.list
            }
            val newList = list.removingAt(index)
            if (newList == list) return previous
            val currentState = state
            val currentSnapshot: SnapshotHandle
            success = synchronized(SnapshotRegistry.lock) {
                currentSnapshot = SnapshotRegistry.current()
                val record =
                    SnapshotRegistry.writable(currentState, this, currentSnapshot) as ListStateRecord
                MarketTabUtils.tryCommit(record, oldOrder, newList, true)
            }
            SnapshotRegistry.notifyWrite(currentSnapshot, this)
        } while (!success)
        return previous
    }
}
