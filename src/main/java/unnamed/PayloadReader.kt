/*
 * Extension that returns the response's data property unchanged, typed as nullable Any.
 */
package unnamed

suspend fun ApiResponse<*>.readPayload(): Any? {
    return data
}
