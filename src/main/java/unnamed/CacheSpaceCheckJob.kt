/*
 * Schedules a cache job with options built from false, but only when a cache config is present and
 * the app's cache directory has at least the minimum free space. Any exception is logged instead
 * of thrown.
 */
package unnamed

import android.content.Context
import java.io.File

class CacheSpaceCheckJob {
    suspend fun run() {
        val cache = CacheConfigHolder.instance.value ?: return
        try {
            val cacheDir: File = (AppContextProvider.get() as Context).cacheDir
            if (cacheDir.freeSpace >= MIN_FREE_SPACE) {
                val options = CacheOptions(false)
                ComposeUtils2.execute(cache.schedule(options))
            }
        } catch (e: Exception) {
            Logger4.instance.error(e)
        }
    }
}

private const val MIN_FREE_SPACE = 100 * 1024 * 1024L  // 100 MB
