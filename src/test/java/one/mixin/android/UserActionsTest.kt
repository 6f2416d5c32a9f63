package one.mixin.android

import android.content.Intent
import android.net.Uri
import android.view.View
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppFragment

/** The user sheet's relationship actions: "add" on a stranger's sheet makes them a friend. */
@RunWith(RobolectricTestRunner::class)
class UserActionsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        BackendTest.startBackend()
        Screens.online(app)
    }

    @After
    fun stopBackend() = StubServer.stop()

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    private fun storedRelationship(userId: String) =
        offMain { MixinDatabase.getDatabase(app).userDao().findUserById(userId)?.relationship }

    @Test
    fun addOnAStrangersSheetMakesThemAFriend() {
        val alice = BackendTest.signInAndStore(app, "+10000000180")
        val bob = BackendTest.signIn("+10000000181")

        val home = Screens.open(Intent(Intent.ACTION_VIEW, Uri.parse("mixin://users/" + bob.userId)).setPackage(app.packageName)) as MainActivity
        var sheet: AppFragment? = null
        Screens.waitFor {
            sheet = home.supportFragmentManager.findFragmentByTag("UserBottomSheetDialogFragment") as AppFragment?
            sheet?.dialog != null
        }
        assertEquals("STRANGER", storedRelationship(bob.userId))
        val dialog = sheet!!.dialog!!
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
}
