/*
 * Loads the given items into the owner first, then renders the owner's current state.
 */
package unnamed

internal suspend fun ListOwner.replaceList(items: List<Any>) {
    loadItems(items)
    render(currentState)
}
