/*
 * Passes the given items to the fragment's updateTokens.
 */
package unnamed

internal suspend fun SearchFragment.syncList(items: List<Any>) {
    updateTokens(items)
}
