/*
 * Returns a new list sorted by ListComparator, leaving the input untouched.
 */
package unnamed

object ListSorting {
    @JvmStatic
    fun sortList(list: List<Any?>): List<Any?> {
        return list.sortedWith(ListComparator(null, 1))
    }
}
