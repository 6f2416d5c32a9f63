/*
 * Forwards the request to the binding's service and returns what execute returns.
 */
package unnamed

internal suspend fun ServiceBinding.runRequest(request: ServiceRequest) = service.execute(request)
