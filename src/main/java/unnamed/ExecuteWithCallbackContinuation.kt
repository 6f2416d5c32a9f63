/*
 * Wraps the receiver and three strings in a RemoteCall and returns whatever
 * ResponseHandler.handleResponse returns.
 */
package unnamed

public suspend fun RequestSource.executeWithCallback(
    first: String,
    second: String,
    third: String,
): Any? {
    return ResponseHandler.handleResponse(
        RemoteCall(this, first, second, third, null),
        resultBlock = ResultCallback(2, null),
    )
}
