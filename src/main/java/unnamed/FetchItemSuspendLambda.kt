/*
 * Fetches a token by key and, on success, saves it and returns it mapped to a model; thrown errors
 * and failed responses are reported and give null.
 */
package unnamed

private suspend fun fetchToken(repository: ChatRepository, itemKey: String): TokenEntity? {
    val response = try {
        repository.api.getToken(itemKey)
    } catch (t: Throwable) {
        ErrorReporter.logException(t)
        return null
    }
    return if (response.isSuccess) {
        response.data?.let {
            repository.saveToken(it)
            it.toModel()
        }
    } else {
        ErrorReporter.log(response.errorCode(), response.errorDescription(), null)
        null
    }
}
