package unnamed

/**
 * Saves a quote to the repository and updates a caching object
 *
 * @property repository The repository holder where quotes are saved
 * @property target The caching object whose [CacheEntry.value] field will be updated
 * @property key The key passed to the repository lookup
 */
class SaveQuoteCoroutine(
    val repository: RepositoryHolder,
    val target: CacheEntry,
    val key: String
) : suspend (ApiResponse) -> Any? {

    /**
     * Invokes the coroutine with the given response.
     *
     * If the response contains a quote, it is saved to the repository using
     * [QuoteDaoImpl.insert]. Then, the caching object's [CacheEntry.value] field is updated with the
     * value loaded for the given [key] from the repository.
     *
     * @param response The response that may contain the quote
     * @return [Unit] if the quote is saved and the entry updated, or `null` if the response
     * does not contain a quote
     */
    override suspend fun invoke(response: ApiResponse): Any? {
        // A null data payload returns null and leaves both the repository and the cache entry
        // untouched.
        val quote = response.data() as Quote? ?: return null
        // Throws ClassCastException if the holder's dao is any other implementation.
        val repo = repository.dao as QuoteDaoImpl
        repo.insert(arrayOf(quote))
        // The entry is read back by key after the insert, not taken from the response object.
        target.value = repo.loadByKey(key)
        return Unit
    }
}
