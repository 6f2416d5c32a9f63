package one.mixin.android.api

/** Thrown when an API response carries an error; holds that error's code and description. */
class MixinResponseException(
    val errorCode: Int,
    val errorDescription: String,
) : RuntimeException("code: $errorCode, description: $errorDescription") {
    /** An answer asking to be tried later: too many requests (429) or a server error (5xx). */
    val retryable: Boolean get() = errorCode == 429 || errorCode in 500..599
}

/** The response's data; its error, if it carries one, is thrown as a [MixinResponseException]. */
fun <T> unnamed.ApiResponse<T>.orThrow(): T? {
    val failure = error()
    if (failure != null) throw MixinResponseException(failure.code, failure.description)
    return data()
}

/** Throws the response's error as a [MixinResponseException] when it asks to be tried later ([MixinResponseException.retryable]). */
fun unnamed.ApiResponse<*>.throwIfRetryable() {
    error()?.let { MixinResponseException(it.code, it.description) }?.takeIf { it.retryable }?.let { throw it }
}
