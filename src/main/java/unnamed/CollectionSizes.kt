package unnamed

/*
 * The stdlib's collection-size helpers as compiled callers reach them: the size of a Collection,
 * else the given default (the initial capacity of a mapped list), and a hash set's capacity for an
 * expected size.
 */
object CollectionSizes {
    @JvmStatic fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    @JvmStatic fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)

    @JvmStatic fun sizeOr(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)

    @JvmStatic fun sizeOf(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)

    @JvmStatic fun sizeFor(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)

    @JvmStatic fun capacityFor(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)

    /** A hash container's initial capacity that holds [expectedSize] entries without rehashing. */
    @JvmStatic fun capacity(expectedSize: Int): Int = when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        if (list.size > 1) java.util.Collections.sort(list, comparator)
    }
}
