package unnamed

/*
 * The stdlib's collection-size helpers as compiled callers reach them: a hash set's capacity for an
 * expected size (a Collection's size or a default is IterableUtils.sizeOrDefault).
 */
object CollectionSizes {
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
