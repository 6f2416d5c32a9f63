/*
 * Suspending task that clears the app cache obtained from the given context.
 */
package unnamed

import android.content.Context

class CacheClearTask(
    private val context: Context,
) {

    suspend fun run() {
        AppCache.get(context).clear()
    }
}
