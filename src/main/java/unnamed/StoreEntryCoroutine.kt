package unnamed

/**
 * Stores the pair through the repository's callbacks and returns what store returns.
 */
suspend fun StoreEntryCoroutine(repository: WalletConnectRepository, key: String, value: String): Any? {
    val manager = repository.callbacks
    return manager.store(key, value)
}
