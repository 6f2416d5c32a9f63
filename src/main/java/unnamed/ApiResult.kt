/*
 * Lets callers write ApiResult for an ApiResponse of any payload type.
 */
package unnamed

typealias ApiResult = ApiResponse<*>
