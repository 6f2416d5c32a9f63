/*
 * Suspending wrapper that passes store and items to ListProcessor2.processItems.
 */
package unnamed

internal suspend fun runItemsSuspend(store: Workflow, items: List<Step>) {
    ListProcessor2.processItems(store, items)
}
