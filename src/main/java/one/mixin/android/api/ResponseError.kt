package one.mixin.android.api

/**
 * The error object of a failed API response: HTTP-like status, the server's error code and its
 * description.
 */
data class ResponseError(
    val status: Int,
    val code: Int,
    val description: String,
)
