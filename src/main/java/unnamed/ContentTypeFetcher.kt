/*
 * Reads the Content-Type header of a URL with a blocking OkHttp call. It then passes the type and
 * the URL to the resolver on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ContentTypeFetcher(private val url: String, private val resolver: MediaResolver) {
    suspend fun run() {
        // This default is kept when the call throws or the response has no Content-Type header.
        var contentType = "application/x-mpegURL"
        try {
            val header = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                .header("Content-Type")
            if (header != null) {
                contentType = header
            }
        } catch (e: Exception) {
        }
        withContext(Dispatchers.Main) {
            resolver.onPreparedListener(contentType, url)
        }
    }
}
