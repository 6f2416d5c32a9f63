package unnamed

import android.content.Context

/** What loads a page in the background (WebViewLoader): the context its WebView is made in, and its finish once the load starts. */
interface WebViewHost {
    fun context(): Context

    fun finish()
}
