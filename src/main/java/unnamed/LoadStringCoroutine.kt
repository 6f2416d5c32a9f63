/*
 * Loads the value stored under key from the repository's local store.
 */
package unnamed

suspend fun loadStringCoroutine(
    factory: AppDependencies,
    key: String,
): Any {
    val wasm = factory.repository.localStore.load(key)
    return wasm
}
