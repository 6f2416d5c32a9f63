/*
 * Two Robolectric tests drive WebActivity the way callers do. WebActivity.show starts an intent,
 * the started intent is opened as a real activity, and the web sheet is looked up by its fragment
 * tag "WebBottomSheetDialogFragment". The first test checks the WebView's last loaded URL and the
 * JSON from the MixinContext bridge, then taps the title bar's close icon. The second feeds URLs
 * to the WebView's client to see which it keeps and which it hands to another screen.
 */
package one.mixin.android

import com.google.gson.JsonParser
import java.util.UUID
import one.mixin.android.ui.web.WebActivity
import one.mixin.android.vo.App
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import one.mixin.android.ui.url.UrlInterpreterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.WebContainerBinding
import unnamed.WebViewBridge
import unnamed.WebViewFragment

/**
 * A bot's page opened as its callers open it (`WebActivity.show(context, url, conversationId, app)`)
 * loads in the hosted web sheet, and the page's MixinContext bridge names the app and conversation; the screen closes with the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun aBotPageLoadsInWebActivityWithItsMixinContextBridge() {
        val context = RuntimeEnvironment.getApplication()
        val conversationId = UUID.randomUUID().toString()
        val home = "http://127.0.0.1/app/${UUID.randomUUID()}"
        // The app id and conversation id are random on each run, so the bridge assertions pass
        // only if the page's context carries exactly the values given to show.
        val bot = App(UUID.randomUUID().toString(), "7000000", home, home, "Bot", "$home/icon.png", null, "", "", null, UUID.randomUUID().toString(), null, null)
        val url = "$home?page=add-cash-bank"

        WebActivity.show(context, url, conversationId, bot)
        // show only starts an intent on the context. The next intent started on the application's
        // shadow is taken here and opened as the activity.
        val activity = Screens.open(shadowOf(context).nextStartedActivity) as WebActivity

        val sheet = activity.supportFragmentManager.findFragmentByTag("WebBottomSheetDialogFragment") as WebViewFragment
        val webView = shadowOf(WebContainerBinding.bind(sheet.contentView!!).webView)
        assertEquals(url, webView.lastLoadedUrl)
        val page = JsonParser.parseString((webView.getJavascriptInterface("MixinContext") as WebViewBridge).getContext()).asJsonObject
        assertEquals(conversationId, page["conversation_id"].asString)
        assertEquals(bot.appId, page["app_id"].asString)
        assertEquals("7.2.1", page["app_version"].asString)

        val close = WebContainerBinding.bind(sheet.contentView!!).titleView.rightIv
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        // The close tap leaves work queued on the main thread; idling the looper runs it before
        // the sheet and activity state are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet counts as dismissed if it is still being removed or is already detached.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertTrue(activity.isFinishing)
    }

    /** A link the bot's page follows: web links load in the sheet, the app's own links go to the app (UrlInterpreterActivity). */
    @Test
    fun aBotPagesAppLinkGoesToTheAppAndItsWebLinksStayInTheSheet() {
        val context = RuntimeEnvironment.getApplication()
        val home = "http://127.0.0.1/app/${UUID.randomUUID()}"
        val bot = App(UUID.randomUUID().toString(), "7000003", home, home, "Bot", "$home/icon.png", null, "", "", null, UUID.randomUUID().toString(), null, null)
        WebActivity.show(context, home, null, bot)
        val activity = Screens.open(shadowOf(context).nextStartedActivity) as WebActivity
        val sheet = activity.supportFragmentManager.findFragmentByTag("WebBottomSheetDialogFragment") as WebViewFragment
        val webView = WebContainerBinding.bind(sheet.contentView!!).webView
        // follow asks the WebView's client about one main-frame GET with a user gesture. Under the
        // WebViewClient contract, false means the WebView loads the URL itself and true means the
        // app took it.
        fun follow(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // A path under the bot's home is an ordinary web link, so the sheet keeps it.
        assertFalse(follow("$home/next"))
        assertTrue(follow("mixin://apps/${UUID.randomUUID()}?action=open"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UrlInterpreterActivity::class.java.name, context.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
    }
}
