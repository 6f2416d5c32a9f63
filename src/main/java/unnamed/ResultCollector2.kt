/*
 * Suspends while the account API's service handles the given parameters.
 */
package unnamed

suspend fun AccountApi.collectResult(input: RequestParams) =
    service.request(input)
