package one.mixin.android

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppFragment

/** A user link opens the link sheet, which fetches the unknown user and shows its user sheet. */
@RunWith(RobolectricTestRunner::class)
class UserLinkTest : Screens.OnlineBackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun storedUser(userId: String) =
        Executors.newSingleThreadExecutor().submit<one.mixin.android.vo.User?> { MixinDatabase.getDatabase(app).userDao().findUserById(userId) }.get()

    @Test
    fun aUserLinkShowsTheFetchedUserAndItsSendMessageOpensTheChat() {
        val alice = BackendTest.signInAndStore(app, "+10000000170")
        val bob = BackendTest.signIn("+10000000171")
        assertNull(storedUser(bob.userId))

        val home = Screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("mixin://users/" + bob.userId)).setPackage(app.packageName)) as MainActivity
        var sheet: AppFragment? = null
        Screens.waitFor { sheet = home.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?; sheet?.dialog != null }
        val stored = storedUser(bob.userId)!!
        val dialog = sheet!!.dialog!!
        assertEquals(stored.fullName, dialog.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals(stored.identityNumber, dialog.findViewById<TextView>(R.id.id_tv)!!.text.toString())

        dialog.findViewById<android.view.View>(R.id.send_fl)!!.performClick()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == ConversationActivity::class.java.name }
        assertEquals(bob.userId, started.getStringExtra(ConversationFragment.RECIPIENT_ID))
    }

    /** A link naming a stored friend by its id in upper case (the same UUID) shows that friend (it showed "user not found"). */
    @Test
    fun aUserLinkWithTheIdInUpperCaseShowsTheStoredUser() {
        BackendTest.signInAndStore(app, "+10000000172")
        val bob = BackendTest.signIn("+10000000173")
        Executors.newSingleThreadExecutor().submit { runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(bob.userId, "7173", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) } }.get()

        val home = Screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("mixin://users/" + bob.userId.uppercase())).setPackage(app.packageName)) as MainActivity
        var sheet: AppFragment? = null
        Screens.waitFor { sheet = home.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?; sheet?.dialog != null }
        assertEquals("Bob", sheet!!.dialog!!.findViewById<TextView>(R.id.name)!!.text.toString())
    }
}
