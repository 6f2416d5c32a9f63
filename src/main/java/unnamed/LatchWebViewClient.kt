package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.CountDownLatch

/** A WebViewClient that counts the latch down once its page has finished loading (kind 0, the one WebViewLoader makes). */
class LatchWebViewClient(private val kind: Byte, private val latch: CountDownLatch) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        latch.countDown()
    }
}
