package unnamed

/*
 * Capacity arithmetic of ObjectIntHashMap's open addressing (the scheme of androidx.collection's
 * scatter maps): a capacity is always 2^n - 1 slots and a table is kept at most 7/8 full.
 */

/** How many entries a table of [capacity] slots holds before it must grow (7/8 of it). */
fun loadedCapacity(capacity: Int): Int {
    // A table of 7 slots keeps one free, like 7 - 7 / 8 would not.
    if (capacity == 7) {
        return 6
    }
    return capacity - capacity / 8
}

/** The number of slots a table needs to hold [capacity] entries within its load factor. */
fun unloadedCapacity(capacity: Int): Int {
    if (capacity == 7) {
        return 8
    }
    return capacity + (capacity - 1) / 7
}

/** The capacity after growing a table of [capacity] slots: the next 2^n - 1 (6 from none). */
fun nextCapacity(capacity: Int): Int {
    if (capacity == 0) {
        return 6
    }
    return capacity * 2 + 1
}

/** Rounds [n] up to the next 2^k - 1 (0 stays 0). */
fun normalizeCapacity(n: Int): Int =
    if (n > 0) (0xFFFFFFFF.toInt() ushr n.countLeadingZeroBits()) else 0
