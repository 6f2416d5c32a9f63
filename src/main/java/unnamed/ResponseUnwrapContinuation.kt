/*
 * Returns the data carried by an ApiResponse, typed as nullable.
 */
package unnamed

private suspend fun <T> unwrapResponse(result: ApiResponse<T>): T? {
    return result.data
}
