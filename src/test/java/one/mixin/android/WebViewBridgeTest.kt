package one.mixin.android

import android.webkit.WebView
import com.google.gson.JsonParser
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConversationFactory
import unnamed.WebViewBridge

/** A support page asks the MixinContext bridge for its context: the account's conversation with the support bot. */
@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {
    @Test
    fun aPageReadsItsConversationAndPlatformFromTheMixinContextBridge() {
        val app = RuntimeEnvironment.getApplication()
        val me = UUID.randomUUID().toString()
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        val webView = WebView(app)
        webView.addJavascriptInterface(WebViewBridge(webView.context), "MixinContext")

        val bridge = shadowOf(webView).getJavascriptInterface("MixinContext") as WebViewBridge
        val context = JsonParser.parseString(bridge.getContext()).asJsonObject

        assertEquals(ConversationFactory.generateId(me, "773e5e77-4107-45c2-b648-8fc722ed77f5"), context["conversation_id"].asString)
        assertEquals("Android" to false, context["platform"].asString to context["immersive"].asBoolean)
    }
}
