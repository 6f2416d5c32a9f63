/*
 * Keeps Compose state for one suspend request. The loading flag is raised only while no result
 * exists yet, and it is cleared even if the request throws.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

internal class SearchSuspendAction {

    val results = mutableStateOf(null as String?)
    val loading = mutableStateOf(false)

    suspend fun runRequest(request: suspend () -> String?) {
        loading.value = (results.value == null)
        try {
            results.value = request()
        } finally {
            loading.value = false
        }
    }
}
