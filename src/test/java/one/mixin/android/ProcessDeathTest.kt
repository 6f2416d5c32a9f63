/*
 * Each test opens a bottom sheet on a screen and then replaces that screen's controller with
 * Screens.restoreInNewProcess. It then checks that the sheet restored from saved state shows the
 * right content, and that opening the sheet again leaves a single sheet, as it does within one
 * process.
 */
package one.mixin.android

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.AppFragment
import unnamed.ProfileBottomSheetDialogFragment

/** Screens that Android rebuilds in a new process from their saved state (the app was killed in the background). */
@RunWith(RobolectricTestRunner::class)
class ProcessDeathTest : Screens.OnlineBackendTest() {
    /**
     * The getter fetches the application on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A restored user sheet is closed when the chat's title opens the sheet again, as a sheet opened in this process is. */
    @Test
    fun aRestoredUserSheetIsClosedByTheNextOne() {
        BackendTest.signInAndStore(app, "+1570" + (1000000..9999999).random())
        // Two random UUIDs are destructured into the friend's user id and the conversation id.
        val (friend, conversationId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            // insertUsers is called inside runBlocking on a worker thread, and get() waits until
            // Ann is stored.
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7002", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
        }.get()
        var chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId, friend)).setup()
        // Waiting for the title to read Ann means the user has loaded before the tap. Idling the
        // looper lets the sheet's transaction run.
        fun openUser() {
            val page = chat.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
            Screens.waitFor { page.binding.actionBar.titleTv.text.toString() == "Ann" }
            page.binding.actionBar.titleTv.performClick()
            ShadowLooper.idleMainLooper()
        }
        openUser()

        // chat is reassigned so that openUser works on the rebuilt activity's fragments.
        chat = Screens.restoreInNewProcess(chat)
        openUser()

        val sheets = chat.get().supportFragmentManager.fragments.filterIsInstance<AppFragment>()
        // A single sheet showing Ann proves that the restored sheet was closed when the new one
        // opened.
        assertEquals(listOf("Ann"), sheets.map { it.dialog!!.findViewById<TextView>(R.id.name)!!.text.toString() })
    }

    /** The profile page's sheet shows the account as the API answers it, also restored, and a restored one is closed by the next. */
    @Test
    fun theProfileSheetShowsTheAccountAndARestoredOneIsClosedByTheNext() {
        lateinit var account: JsonObject
        // The sign-in callback captures the server's account JSON, which is stored as the
        // session's account and later compared with the sheet.
        val session = BackendTest.signIn("+1571" + (1000000..9999999).random()) { account = it }
        BackendTest.storeSession(app, session, account.toString())
        var home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        Screens.openProfile(home.get()).requireView().requireViewById<View>(R.id.profile_sheet).performClick()
        // The pending transaction must run so the sheet is in the fragment manager before its
        // state is saved.
        home.get().supportFragmentManager.executePendingTransactions()

        home = Screens.restoreInNewProcess(home)
        val pages = home.get().supportFragmentManager
        val restored = pages.findFragmentByTag("ProfileBottomSheetDialogFragment") as ProfileBottomSheetDialogFragment
        // The test waits until the account's name is filled in on the restored sheet.
        Screens.waitFor { restored.dialog!!.findViewById<TextView>(R.id.profile_name)!!.text.isNotEmpty() }
        assertEquals(account["full_name"].asString, restored.dialog!!.findViewById<TextView>(R.id.profile_name)!!.text.toString())
        assertEquals(account["identity_number"].asString, restored.dialog!!.findViewById<TextView>(R.id.profile_identity_number)!!.text.toString())

        pages.findFragmentByTag("ProfileFragment")!!.requireView().requireViewById<View>(R.id.profile_sheet).performClick()
        pages.executePendingTransactions()
        // After a second tap on the profile entry, one sheet remains and not two.
        assertEquals(1, pages.fragments.filterIsInstance<ProfileBottomSheetDialogFragment>().size)
    }
}
