/*
 * Records the result's code in response.lastCode and reports whether it equals 10104.
 */
package unnamed

class ResponseCodeCoroutine(
    val response: ResponseHolder,
) {
    suspend fun ApiResult.run(): Boolean {
        return code().also {
            response.lastCode = it
        } == 10104
    }
}
