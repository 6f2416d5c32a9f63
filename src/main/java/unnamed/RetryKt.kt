/*
 * Runs a suspending request and routes its outcome. A thrown error goes to onError and then
 * onFailure, a non-success response goes to onErrorResponse and then onUnhandledResponse, and a
 * successful response goes through transform. A 401 response with attempts left runs
 * onUnauthorized through safeRequest and retries through onRetry, whose default calls retryRequest
 * again with one attempt fewer. onCleanup runs before every return except the 401 retry path.
 */
package unnamed

/**
 * Runs [block] and hands its response or error to the given handlers.
 */
suspend fun <T, R> retryRequest(
    block: suspend () -> T,
    transform: (suspend (T) -> R)?,
    onErrorResponse: (suspend (T) -> Boolean)?,
    onError: (suspend (Throwable) -> Boolean)?,
    onResponse: (() -> Unit)? = null,
    onUnhandledResponse: suspend (T) -> Unit = {},
    onFailure: suspend (Throwable) -> Unit = {},
    onCleanup: (() -> Unit)? = null,
    attempts: Int = 1,
    onUnauthorized: suspend (Any?) -> Any?,
    isSuccess: (T) -> Boolean = { true },
    statusCode: (T) -> Int = { 200 },
    onRetry: suspend (Int) -> R? = { remaining ->
        retryRequest(
            block, transform, onErrorResponse, onError, onResponse, onUnhandledResponse, onFailure,
            onCleanup, remaining, onUnauthorized
        )
    }
): R? {
    val response = try {
        block()
    } catch (e: Throwable) {
        // A null onError counts as unhandled, and onFailure runs only when onError returns false.
        val handled = if (onError != null) onError(e) else false
        if (!handled) {
            onFailure(e)
        }
        onCleanup?.invoke()
        return null
    }

    onResponse?.invoke()

    if (!isSuccess(response)) {
        // With the default attempts of 1, a 401 calls onRetry(0), and a call made with attempts 0
        // skips this branch.
        if (statusCode(response) == 401 && attempts > 0) {
            // Unauthorized: run the unauthorized handler, then retry with one attempt fewer
            val retryBlock: suspend () -> R? = { onRetry(attempts - 1) }
            return safeRequest({ onUnauthorized(it) }, null, { retryBlock() }) as R?
        }
        val handled = if (onErrorResponse != null) onErrorResponse(response) else false
        if (!handled) {
            onUnhandledResponse(response)
        }
        onCleanup?.invoke()
        return null
    }

    // A null transform yields null even for a successful response.
    val result = if (transform != null) transform(response) else null
    onCleanup?.invoke()
    return result
}

/**
 * Generic authorized request with retry
 */
suspend fun <T, R> retryRequestDefault(
    block: suspend () -> T,
    transform: (suspend (T) -> R)?,
    onErrorResponse: (suspend (T) -> Boolean)?,
    onError: (suspend (Throwable) -> Boolean)?,
    onUnauthorized: suspend (Any?) -> Any?
): R? {
    // Relies on the defaults, so attempts is 1 and every response counts as a success with status
    // 200.
    return retryRequest(
        block,
        transform,
        onErrorResponse,
        onError,
        onUnauthorized = onUnauthorized
    )
}
