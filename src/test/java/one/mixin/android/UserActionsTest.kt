package one.mixin.android

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MyJobService
import one.mixin.android.job.RefreshContactJob
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.AppFragment
import unnamed.ContactRequest

/** The user sheet's relationship actions: "add" on a stranger's sheet makes them a friend; "block" (confirmed) blocks them, "unblock" makes them a stranger again. */
@RunWith(RobolectricTestRunner::class)
class UserActionsTest : Screens.OnlineBackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    private fun storedRelationship(userId: String) =
        offMain { MixinDatabase.getDatabase(app).userDao().findUserById(userId)?.relationship }

    /** Opens the user's link from outside, as home hands it to the link sheet, and returns the user sheet's dialog. */
    private fun openSheet(userId: String): Dialog {
        val home = Screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("mixin://users/" + userId)).setPackage(app.packageName)) as MainActivity
        var sheet: AppFragment? = null
        Screens.waitFor {
            sheet = home.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?
            sheet?.dialog != null
        }
        return sheet!!.dialog!!
    }

    @Test
    fun addOnAStrangersSheetMakesThemAFriend() {
        val alice = BackendTest.signInAndStore(app, "+10000000180")
        val bob = BackendTest.signIn("+10000000181")

        val dialog = openSheet(bob.userId)
        assertEquals("STRANGER", storedRelationship(bob.userId))
        val add = dialog.findViewById<View>(R.id.add_fl)!!
        Screens.waitFor { add.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, add.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.unblock_fl)!!.visibility)

        add.performClick()
        Screens.waitFor { storedRelationship(bob.userId) == "FRIEND" }
        assertEquals("FRIEND", storedRelationship(bob.userId))
        val served = offMain {
            NetworkModule.userApi(NetworkModule.retrofit(NetworkModule.client { alice })).fetchUser(bob.userId).execute().body()!!.data!!
        }
        assertEquals("FRIEND", served.relationship)
        Screens.waitFor { add.visibility == View.GONE }
        assertEquals(View.GONE, add.visibility)
    }

    @Test
    fun blockIsConfirmedThenUnblockOnTheReopenedSheetMakesAStranger() {
        BackendTest.signInAndStore(app, "+10000000182")
        val bob = BackendTest.signIn("+10000000183")

        openSheet(bob.userId).findViewById<View>(R.id.block_fl)!!.let { it.performClick(); it.performClick() } // a quick second tap asks once
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog && it.isShowing })
        // A second quick tap on the confirm blocks and reports no second time.
        StubServer.requests.clear()
        val block = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        block.performClick()
        block.performClick()
        Screens.waitFor { storedRelationship(bob.userId) == "BLOCKING" }
        Thread.sleep(500)
        assertEquals(1, StubServer.requests.count { it == "POST reports" })

        val dialog = openSheet(bob.userId)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.block_fl)!!.visibility)
        dialog.findViewById<View>(R.id.unblock_fl)!!.performClick()
        Screens.waitFor { storedRelationship(bob.userId) == "STRANGER" }
        Screens.waitFor { dialog.findViewById<View>(R.id.add_fl)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.unblock_fl)!!.visibility)
    }

    /**
     * A phone-book contact (home's contacts refresh stores Dora as a friend under the phone book's name) blocked and
     * unblocked on her sheet keeps her name and phone and is a friend again (each answer stored her as the stand-in
     * names an account by id, the unblock's as a stranger, till the next contacts refresh).
     */
    @Test
    fun aPhoneBookContactBlockedThenUnblockedKeepsItsNameAndStaysAFriend() {
        val alice = BackendTest.signInAndStore(app, "+10000000185")
        val phone = "+1557" + (System.nanoTime() % 10_000_000)
        val dora = BackendTest.signIn(phone)
        runBlocking { NetworkModule.contactApi(NetworkModule.retrofit(NetworkModule.client { alice })).uploadContacts(listOf(ContactRequest(phone, "Dora"))) }
        Robolectric.buildService(MyJobService::class.java).create().get().jobManager.addJobInBackground(RefreshContactJob())
        val stored = { offMain { MixinDatabase.getDatabase(app).userDao().findUserById(dora.userId) }?.let { listOf(it.fullName, it.phone, it.relationship) } }
        Screens.waitFor { stored() != null }
        assertEquals(listOf("Dora", phone, "FRIEND"), stored())

        openSheet(dora.userId).findViewById<View>(R.id.block_fl)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.waitFor { storedRelationship(dora.userId) == "BLOCKING" }
        assertEquals(listOf("Dora", phone, "BLOCKING"), stored())

        val dialog = openSheet(dora.userId)
        dialog.findViewById<View>(R.id.unblock_fl)!!.performClick()
        Screens.waitFor { storedRelationship(dora.userId) != "BLOCKING" }
        assertEquals(listOf("Dora", phone, "FRIEND"), stored())
        Screens.waitFor { dialog.findViewById<View>(R.id.unblock_fl)!!.visibility == View.GONE }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.add_fl)!!.visibility)
    }

    @Test
    fun theAccountsOwnSheetOffersNoRelationshipAction() {
        val alice = BackendTest.signInAndStore(app, "+10000000184")

        val dialog = openSheet(alice.userId)
        assertEquals("ME", storedRelationship(alice.userId))
        for (id in listOf(R.id.add_fl, R.id.unblock_fl, R.id.block_fl)) {
            assertEquals(View.GONE, dialog.findViewById<View>(id)!!.visibility)
        }
    }

    /** The sheet follows the stored user: a contacts refresh that names her while her sheet is shown shows the new name. */
    @Test
    fun theSheetFollowsTheStoredUser() {
        val alice = BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val phone = "+1559" + (1000000..9999999).random()
        val dora = BackendTest.signIn(phone)
        val name = openSheet(dora.userId).findViewById<TextView>(R.id.name)!!
        runBlocking { NetworkModule.contactApi(NetworkModule.retrofit(NetworkModule.client { alice })).uploadContacts(listOf(ContactRequest(phone, "Dora"))) }
        Robolectric.buildService(MyJobService::class.java).create().get().jobManager.addJobInBackground(RefreshContactJob())
        Screens.waitFor { name.text.toString() == "Dora" }
    }
}
