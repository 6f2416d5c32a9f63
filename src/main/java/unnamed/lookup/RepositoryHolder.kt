package unnamed.lookup

// Owner whose repository awaitString asks (RepositoryHolder names a DAO holder in SaveQuoteCoroutine).
interface RepositoryHolder {
    val repository: Repository

    interface Repository {
        suspend fun find(key: String): Any?
    }
}
