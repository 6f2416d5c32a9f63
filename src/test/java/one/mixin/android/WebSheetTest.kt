/*
 * Opens the home screen as a signed-in account, shows the support page through
 * SupportLinks.showSupportSheet, then finds the web sheet by its fragment tag. One test checks the
 * loaded URL and the MixinContext JSON. The other passes a camera PermissionRequest to the
 * WebView's chrome client and records what it grants. Each test signs in by writing account JSON
 * straight into the session preferences before MainActivity starts.
 */
package one.mixin.android

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import java.util.UUID
import one.mixin.android.ui.home.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConversationFactory
import unnamed.SupportLinks
import unnamed.WebContainerBinding
import unnamed.WebViewBridge
import unnamed.WebViewFragment

/**
 * The support page opens in the web sheet over the home screen; the page reads the MixinContext
 * bridge the sheet gives it: the account's conversation with the support bot.
 */
@RunWith(RobolectricTestRunner::class)
class WebSheetTest {
    @Test
    fun theSupportSheetLoadsItsPageAndGivesItTheMixinContextBridge() {
        val app = RuntimeEnvironment.getApplication()
        val me = UUID.randomUUID().toString()
        // The account has to be stored before MainActivity starts. Its EUR fiat currency is the
        // value the bridge's currency field must echo below.
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\",\"fiat_currency\":\"EUR\"}").commit()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as FragmentActivity
        val url = "https://help.example/support"

        assertTrue(SupportLinks.showSupportSheet(home, url, home.getString(R.string.support), null))
        // Idling the main looper lets the sheet attach before it is looked up by tag.
        ShadowLooper.idleMainLooper()

        val sheet = home.supportFragmentManager.findFragmentByTag("WebBottomSheetDialogFragment") as WebViewFragment
        val webView = shadowOf(WebContainerBinding.bind(sheet.contentView!!).webView)
        assertEquals(url, webView.lastLoadedUrl)
        val context = JsonParser.parseString((webView.getJavascriptInterface("MixinContext") as WebViewBridge).getContext()).asJsonObject
        // The expected id comes from ConversationFactory.generateId on the signed-in user id and a
        // fixed id, so the same pair gives the same id on every run.
        assertEquals(ConversationFactory.generateId(me, "773e5e77-4107-45c2-b648-8fc722ed77f5"), context["conversation_id"].asString)
        // Platform and currency are compared as one pair, so a failure shows both values.
        assertEquals("Android" to "EUR", context["platform"].asString to context["currency"].asString)
    }

    @Test
    fun aPagesCameraRequestIsAnsweredByTheUsersPermission() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${UUID.randomUUID()}\"}").commit()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as FragmentActivity
        assertTrue(SupportLinks.showSupportSheet(home, "https://help.example/call", home.getString(R.string.support), null))
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag("WebBottomSheetDialogFragment") as WebViewFragment
        // Camera is granted to the app up front, so only the page's own request is under test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var granted: Array<String>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://help.example/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            // Only grant records anything. A deny leaves granted null, which fails the array
            // assertion.
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() {}
        }

        shadowOf(WebContainerBinding.bind(sheet.contentView!!).webView).webChromeClient.onPermissionRequest(request)
        // Idling runs any answer that was queued for the main thread.
        ShadowLooper.idleMainLooper()

        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }
}
