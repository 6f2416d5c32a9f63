package one.mixin.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppFragment
import unnamed.MessageSharer

/** A user link opens the link sheet, which fetches the unknown user and shows its user sheet. */
@RunWith(RobolectricTestRunner::class)
class UserLinkTest : Screens.OnlineBackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the DAO lookup on a fresh single-thread executor and blocks on get, so the query runs
     * off the test's thread; it yields null when no row has that id.
     */
    private fun storedUser(userId: String) =
        Executors.newSingleThreadExecutor().submit<one.mixin.android.vo.User?> { MixinDatabase.getDatabase(app).userDao().findUserById(userId) }.get()

    @Test
    fun aUserLinkShowsTheFetchedUserAndItsSendMessageOpensTheChat() {
        val alice = BackendTest.signInAndStore(app, "+10000000170")
        val bob = BackendTest.signIn("+10000000171")
        // Bob is only signed in, never stored, so whatever the sheet shows must come from a fetch.
        assertNull(storedUser(bob.userId))

        val home = Screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("mixin://users/" + bob.userId)).setPackage(app.packageName)) as MainActivity
        var sheet: AppFragment? = null
        // The lambda both assigns sheet and returns whether its dialog exists, so the poll that
        // ends the wait leaves sheet set.
        Screens.waitFor { sheet = home.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?; sheet?.dialog != null }
        // Read only after the sheet is up, when the fetched row is stored; the views are checked
        // against this row rather than fixed text.
        val stored = storedUser(bob.userId)!!
        val dialog = sheet!!.dialog!!
        assertEquals(stored.fullName, dialog.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals(stored.identityNumber, dialog.findViewById<TextView>(R.id.id_tv)!!.text.toString())

        dialog.findViewById<android.view.View>(R.id.send_fl)!!.performClick()
        // nextStartedActivity yields null once no started intents remain, which ends the sequence;
        // first skips any other activity started and throws if no ConversationActivity was
        // started.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == ConversationActivity::class.java.name }
        assertEquals(bob.userId, started.getStringExtra(ConversationFragment.RECIPIENT_ID))
    }

    /** A link naming a stored friend by its id in upper case (the same UUID) shows that friend (it showed "user not found"). */
    @Test
    fun aUserLinkWithTheIdInUpperCaseShowsTheStoredUser() {
        BackendTest.signInAndStore(app, "+10000000172")
        val bob = BackendTest.signIn("+10000000173")
        // Bob is stored as a friend named "Bob" under the id signIn returned, while the link below
        // uses that id upper-cased.
        Executors.newSingleThreadExecutor().submit { runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(bob.userId, "7173", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) } }.get()

        val home = Screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("mixin://users/" + bob.userId.uppercase())).setPackage(app.packageName)) as MainActivity
        var sheet: AppFragment? = null
        Screens.waitFor { sheet = home.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?; sheet?.dialog != null }
        assertEquals("Bob", sheet!!.dialog!!.findViewById<TextView>(R.id.name)!!.text.toString())
    }

    /**
     * A user link opened as the app goes to the background, the backend answering for the user meanwhile:
     * the user sheet is there once the app is back (the link sheet closed without showing it).
     */
    @Test
    fun aUserFetchedWhileTheAppIsAwayShowsItsSheetWhenBack() {
        BackendTest.signInAndStore(app, "+10000000174")
        val bob = BackendTest.signIn("+10000000175")
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val home = controller.get()
        // Home's start-up requests answered first: the stand-in answers one request at a time.
        var count = -1
        // Waits until two reads a second apart see the same request count; count starts at -1 so
        // the first read never matches. For sizes 3, 5, 5 the third read matches.
        Screens.waitFor { (StubServer.requests.size == count).also { count = StubServer.requests.size; Thread.sleep(1000) } }
        val slow = CountDownLatch(1)
        // The latch is handed to the server and released only after home is stopped, so the user
        // request is answered while the app is away.
        StubServer.held = slow
        try {
            MessageSharer.openDeepLink("mixin://users/" + bob.userId, home, home.supportFragmentManager, home.lifecycleScope)
            Screens.waitFor { StubServer.requests.contains("GET users/" + bob.userId) }
            // Home is paused, stopped and its state saved before the answer is let through.
            controller.pause().stop().saveInstanceState(Bundle())
            // held is cleared before the latch is released, so later requests are not held on it.
            StubServer.held = null
            slow.countDown()
            Screens.waitFor { storedUser(bob.userId) != null }
            // Ten rounds of idling the main looper with short sleeps let work posted from the
            // answer run while home is still stopped.
            repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        } finally {
            // Repeated in finally so a failed wait does not leave the server holding answers;
            // counting down a latch already at zero does nothing.
            StubServer.held = null
            slow.countDown()
        }

        // Bringing home back is what the sheet must then appear after.
        controller.restart().resume()
        var sheet: AppFragment? = null
        Screens.waitFor { sheet = home.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?; sheet?.dialog != null }
        // Checked by the sheet's user rather than by its views.
        assertEquals(bob.userId, sheet!!.user.userId)
    }
}
