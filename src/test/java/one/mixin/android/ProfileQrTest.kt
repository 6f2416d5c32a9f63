package one.mixin.android

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.ProfileBottomSheetDialogFragment
import unnamed.QrBottomSheetDialogFragment
import unnamed.QrDecoder

/** The profile page's QR entry shows the account's own code, a QR image that reads back as the account's user link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileQrTest : BackendTest() {
    @Test
    fun theProfilePagesQrEntryShowsTheAccountsCode() {
        val (userId, sheet) = openQrSheet()
        assertEquals(1, sheet.parentFragmentManager.fragments.count { it is QrBottomSheetDialogFragment })
        val qr = sheet.contentView!!.requireViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable
        assertEquals("mixin://users/" + userId, QrDecoder.decode(qr.bitmap))
    }

    /** In landscape the sheet opens expanded, its whole code on the screen (it opened collapsed, showing only its top). */
    @Test
    @Config(qualifiers = "+land")
    fun theQrSheetOpensExpandedInLandscape() {
        val qr = openQrSheet().second.contentView!!.requireViewById<ImageView>(R.id.qr_image)
        assertEquals(qr.height, Rect().also { qr.getGlobalVisibleRect(it) }.height())
    }

    /** Signs in, opens the profile page's QR entry; the account's user id and the sheet. */
    private fun openQrSheet(): Pair<String, QrBottomSheetDialogFragment> {
        val app = RuntimeEnvironment.getApplication()
        // Signs in and stores the account as the server answered it, as the app's sign-in (VerificationFragment) does.
        lateinit var account: JsonObject
        val session = BackendTest.signIn("+1558" + (1000000..9999999).random()) { account = it }
        BackendTest.storeSession(app, session, Gson().toJson(account))

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val pages = home.supportFragmentManager
        // Tapped twice quickly: one sheet.
        val qrEntry = Screens.openProfile(home).requireView().requireViewById<View>(R.id.profile_my_qr)
        repeat(2) { qrEntry.performClick() }
        pages.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        return account["user_id"].asString to pages.findFragmentByTag("QrBottomSheetDialogFragment") as QrBottomSheetDialogFragment
    }

    /** With the backend down (its `me` request fails), the profile sheet shows the stored account. */
    @Test
    fun theProfileSheetShowsTheStoredAccountWithTheBackendDown() {
        val app = RuntimeEnvironment.getApplication()
        lateinit var account: JsonObject
        val session = BackendTest.signIn("+1558" + (1000000..9999999).random()) { account = it }
        BackendTest.storeSession(app, session, account.toString())
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        StubServer.down = true
        try {
            Screens.openProfile(home).requireView().requireViewById<View>(R.id.profile_sheet).performClick()
            home.supportFragmentManager.executePendingTransactions()
            val sheet = home.supportFragmentManager.findFragmentByTag("ProfileBottomSheetDialogFragment") as ProfileBottomSheetDialogFragment
            val name = { sheet.dialog!!.findViewById<TextView>(R.id.profile_name)!!.text.toString() }
            Screens.waitFor { name().isNotEmpty() }
            assertEquals(account["full_name"].asString, name())
        } finally {
            StubServer.down = false
        }
    }
}
