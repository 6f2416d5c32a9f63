/*
 * Returns the untyped data carried by an API response.
 */
package unnamed

suspend fun resultOf(target: ApiResponse<*>): Any? = target.data
