package one.mixin.android

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import ed25519.Ed25519
import java.util.Base64
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.SessionKey
import one.mixin.android.api.request.AccountRequest
import one.mixin.android.api.request.VerificationRequest
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import org.bitcoinj.base.Base58
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.ProfileHostFragment
import unnamed.QrBottomSheetDialogFragment
import unnamed.QrDecoder
import unnamed.ViewModelState

/** The profile page's QR entry shows the account's own code, a QR image that reads back as the account's user link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileQrTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start(0)
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubServer.stop()
    }

    @Test
    fun theProfilePagesQrEntryShowsTheAccountsCode() {
        val app = RuntimeEnvironment.getApplication()
        // Signs in and stores the account as the app's sign-in (VerificationFragment) does.
        val phone = "+1558" + (1000000..9999999).random()
        val key = Ed25519.generateKey()
        val account = runBlocking {
            val accounts = NetworkModule.accountService(NetworkModule.retrofit())
            val verification = accounts.verification(VerificationRequest(phone)).data!!
            val secret = Base64.getEncoder().encodeToString(key.copyOfRange(32, 64))
            accounts.create(verification.id, AccountRequest(StubServer.verificationCode(phone), secret)).data!!
        }
        app.getSharedPreferences(SessionKey.PREF_SESSION, 0).edit()
            .putString(SessionKey.PREF_ACCOUNT, Gson().toJson(account))
            .putString(SessionKey.PREF_PRIVATE_KEY, Base58.encode(key)).commit()

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val pages = home.supportFragmentManager
        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b0
        (pages.findFragmentByTag("ExploreFragment") as ViewModelState).requireView()
            .requireViewById<View>(R.id.explore_profile).performClick()
        pages.executePendingTransactions()
        (pages.findFragmentByTag("ProfileFragment") as ProfileHostFragment).requireView()
            .requireViewById<View>(R.id.profile_my_qr).performClick()
        pages.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val sheet = pages.findFragmentByTag("QrBottomSheetDialogFragment") as QrBottomSheetDialogFragment
        val qr = sheet.contentView!!.requireViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable
        assertEquals("mixin://users/" + account["user_id"].asString, QrDecoder.decode(qr.bitmap))
    }
}
