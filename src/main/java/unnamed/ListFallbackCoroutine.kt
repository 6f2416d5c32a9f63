/*
 * Returns the scope's value, or a shared empty list when it is null.
 */
package unnamed

private suspend fun ActionScope.listFallbackCoroutine(): List<*> {
    return value() ?: DispatcherHolder.EMPTY_LIST
}
