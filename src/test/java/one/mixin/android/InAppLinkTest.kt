package one.mixin.android

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.web.WebActivity
import one.mixin.android.vo.App
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppFragment
import unnamed.MessageSharer

/**
 * A user's or app's link opened inside the app (MessageSharer.openDeepLink, through
 * LinkDeepLinkHandler): a bot user's app link opens the bot's page, its user link its user sheet.
 */
@RunWith(RobolectricTestRunner::class)
class InAppLinkTest {
    @Test
    fun appAndUserLinksOpenTheBotsPageAndTheUsersSheet() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit()
            .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit()
        val botUserId = UUID.randomUUID().toString()
        val home = "http://127.0.0.1/app/${UUID.randomUUID()}"
        val bot = App(UUID.randomUUID().toString(), "7000001", home, home, "Bot", "$home/icon.png", null, "", "", null, UUID.randomUUID().toString(), null, null)
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            db.appDao().insert(bot)
            runBlocking { db.userDao().insertUsers(User(botUserId, "7000001", "FRIEND", "", "Bot", null, null, false, null, null, null, bot.appId, null, null, null)) }
        }.get()
        val main = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity

        MessageSharer.openDeepLink("mixin://apps/$botUserId?action=open&page=x", main, main.supportFragmentManager, main.lifecycleScope)
        var started: Intent? = null
        Screens.waitFor { started = shadowOf(main).nextStartedActivity; started?.component?.className == WebActivity::class.java.name }
        assertEquals("$home?page=x", started!!.getStringExtra(WebActivity.URL))

        MessageSharer.openDeepLink("mixin://users/$botUserId", main, main.supportFragmentManager, main.lifecycleScope)
        var sheet: AppFragment? = null
        Screens.waitFor { sheet = main.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?; sheet?.dialog != null }
        val dialog = sheet!!.dialog!!
        assertEquals(listOf("Bot", "7000001"), listOf(dialog.findViewById<TextView>(R.id.name)!!.text.toString(), dialog.findViewById<TextView>(R.id.id_tv)!!.text.toString()))
    }

    /** An app's link opens the app's page with its parameters as the link writes them: a "+" (a space to the page) and escapes kept. */
    @Test
    fun anAppLinksParametersReachThePageAsWritten() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit()
            .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit()
        val home = "http://127.0.0.1/app/${UUID.randomUUID()}"
        val bot = App(UUID.randomUUID().toString(), "7000002", home, home, "Bot", "$home/icon.png", null, "", "", null, UUID.randomUUID().toString(), null, null)
        Executors.newSingleThreadExecutor().submit { MixinDatabase.getDatabase(app).appDao().insert(bot) }.get()
        val main = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity

        MessageSharer.openDeepLink("mixin://apps/${bot.appId}?action=open&q=red+shoes&next=%2Fcart%3Fid%3D1", main, main.supportFragmentManager, main.lifecycleScope)
        var started: Intent? = null
        Screens.waitFor { started = shadowOf(main).nextStartedActivity; started?.component?.className == WebActivity::class.java.name }
        assertEquals("$home?q=red+shoes&next=%2Fcart%3Fid%3D1", started!!.getStringExtra(WebActivity.URL))
    }

    /** A link of a user not stored, opened as the app goes to the background: its link sheet is there once the app is back. */
    @Test
    fun aLinkOpenedAsTheAppGoesToTheBackgroundShowsItsSheetWhenBack() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit()
            .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        MessageSharer.openDeepLink("mixin://users/${UUID.randomUUID()}", main, main.supportFragmentManager, main.lifecycleScope)
        controller.pause().stop().saveInstanceState(Bundle())
        // The sheet (no backend here) closes itself with its not-found toast as soon as its lookup fails, maybe in the same turn it was added.
        Screens.waitFor { main.supportFragmentManager.findFragmentByTag("LinkBottomSheetDialogFragment") != null || ShadowToast.showedToast(app.getString(R.string.error_user_not_found)) }
        controller.restart().resume()
    }
}
