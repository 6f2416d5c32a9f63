/*
 * Runs ioCheck on the IO dispatcher for a successful response only, then returns that same
 * response object.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoCheckCoroutine(
    private val api: AccountApi,
) {
    suspend fun run(response: ApiResponse): ApiResponse {
        if (response.isSuccess) withContext(Dispatchers.IO) {
            ioCheck(response, api)
        }
        return response
    }
}
