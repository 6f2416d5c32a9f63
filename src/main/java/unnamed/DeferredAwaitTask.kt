/*
 * Starts the loader's async load for b and awaits its result.
 */
package unnamed

public suspend fun MessageRepository.awaitDeferred(b: Byte): Any? {
    val deferred = loader().loadAsync(b)
    return deferred.await()
}
