/*
 * Flags an HTTP 404 response as not found, and always returns false.
 */
package unnamed

class Check404Continuation(val result: ProbeState) {
    suspend operator fun invoke(call: ApiResponse) : Boolean {
        if (call.code() == 404) {
            result.notFound = true
        }
        return false
    }
}
