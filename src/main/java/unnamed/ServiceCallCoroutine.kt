/*
 * Casts the owner's service to ServiceClient and returns the result of its request.
 */
package unnamed

suspend fun ServiceOwner.callService(param: String): Any? {
    return (service as ServiceClient).request(param)
}
