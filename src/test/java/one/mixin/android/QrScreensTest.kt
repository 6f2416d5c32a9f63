/*
 * Robolectric tests, drawn with native graphics, that open the user sheet, the receive page and
 * the deposit share page, then check what each one shows. They check the avatar's pixels loaded
 * from a local image server, the QR code decoded back into text, and which activity a click
 * starts. Each test first signs in or stores rows, then opens a host activity and clicks an entry.
 * It then builds the started intent through shadowOf(...).nextStartedActivity, because Robolectric
 * only records that intent and does not launch it. The two "+land" tests scroll the target into
 * view and check that it can be reached on screen.
 */
package one.mixin.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.common.AvatarActivity
import one.mixin.android.ui.common.ReceiveQrActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.DepositFragment
import one.mixin.android.ui.wallet.DepositShareActivity
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.DepositAddressProvider
import unnamed.QrDecoder
import unnamed.UserBottomSheet

/** The avatar, receive-code and deposit-share screens, each opened from its built host. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScreensTest : BackendPerTest() {
    /**
     * A getter, so every use reads Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The cast fails on a null or non-bitmap drawable, so each caller first waits until the
     * ImageView's drawable is set.
     */
    private fun qrText(view: ImageView) = QrDecoder.decode((view.drawable as BitmapDrawable).bitmap)

    @Test
    fun theUserSheetsAvatarOpensItFullScreen() {
        // The seven-digit random suffix (1000000..9999999) gives each run a phone number not used
        // before.
        BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        // The red colour matches the later check that the loaded picture's first pixel is
        // Color.RED.
        val images = Screens.imageServer(24, 16, Color.RED)
        // The random file name gives each run a URL of its own, so no image stored earlier for the
        // same address can be reused.
        val url = "http://127.0.0.1:${images.address.port}/avatars/" + UUID.randomUUID() + ".png"
        // The sixth argument is the avatar URL, the field that the second test replaces with
        // copy(avatarUrl = ...).
        val user = User(UUID.randomUUID().toString(), "7000001", "FRIEND", "", "Ava", url, null, null, null, null, null, null, null, null, null)
        UserBottomSheet.show(home.supportFragmentManager, user, null)
        // Idling the main looper runs the pending fragment transaction, so the sheet and its
        // dialog exist before the lookup by TAG.
        ShadowLooper.idleMainLooper()

        val sheet = home.supportFragmentManager.findFragmentByTag(UserBottomSheet.TAG) as androidx.fragment.app.DialogFragment
        // The sheet's avatar is the image at the user's avatar URL (Glide), not the name's letter.
        val avatarView = sheet.dialog!!.findViewById<ViewGroup>(R.id.avatar_view)!!
        // Child 0 is the picture and child 1 the view that must be GONE once the picture shows.
        val picture = avatarView.getChildAt(0) as ImageView
        // The image arrives asynchronously from the server, so the test waits for a drawable
        // before reading visibility or pixels.
        Screens.waitFor { picture.drawable != null }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(picture.visibility, avatarView.getChildAt(1).visibility))
        // A red first pixel shows that the drawable came from the server's image and is not a
        // placeholder.
        assertEquals(Color.RED, (picture.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        // The server is stopped before the click, so the avatar screen is opened while the URL no
        // longer answers.
        images.stop(0)
        avatarView.performClick()
        // The intent that home started is read back and then opened by hand with Screens.open.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AvatarActivity::class.java.name, started.component!!.className)
        val avatar = Screens.open(started) as AvatarActivity
        assertEquals(url, avatar.intent.getStringExtra(AvatarActivity.ARGS_URL))
        assertFalse(avatar.isFinishing)
        assertEquals(View.VISIBLE, avatar.binding.photo.visibility)
    }

    /** The picture a refresh stores for the user while their sheet shows is the one its avatar opens. */
    @Test
    fun theUserSheetsAvatarOpensThePictureStoredSinceItOpened() {
        // A fresh random number, so the sheet belongs to a newly signed-in account.
        BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        // The user is stored with no avatar URL, so any URL seen later can only come from the
        // update below.
        val user = User(UUID.randomUUID().toString(), "7000003", "FRIEND", "", "Ivy", null, null, null, null, null, null, null, null, null, null)
        val users = MixinDatabase.getDatabase(app).userDao()
        // Room rejects queries on the main thread by default, so the insert runs on a worker
        // thread; get() blocks until the row is written.
        Executors.newSingleThreadExecutor().submit { runBlocking { users.insertUsers(user) } }.get()
        UserBottomSheet.show(home.supportFragmentManager, user, null)
        ShadowLooper.idleMainLooper()
        val dialog = (home.supportFragmentManager.findFragmentByTag(UserBottomSheet.TAG) as androidx.fragment.app.DialogFragment).dialog!!

        // Port 1 needs no server, because only the URL string is compared and the image is never
        // loaded.
        val url = "http://127.0.0.1:1/avatars/" + UUID.randomUUID() + ".png"
        // The row is rewritten while the sheet is showing, in the same way a refresh would store
        // newer data.
        Executors.newSingleThreadExecutor().submit { runBlocking { users.insertUsers(user.copy(fullName = "Ivy Lee", avatarUrl = url)) } }.get()
        // The new name on screen shows that the sheet has picked up the updated row, so the click
        // below sees the new URL and not the one from when the sheet opened.
        Screens.waitFor { dialog.findViewById<TextView>(R.id.name)!!.text.toString() == "Ivy Lee" }
        dialog.findViewById<View>(R.id.avatar_view)!!.performClick()
        // If nothing was started, the safe call yields null and the assertion fails on that null.
        assertEquals(url, shadowOf(home).nextStartedActivity?.getStringExtra(AvatarActivity.ARGS_URL))
    }

    /** Signs an account in with its code link, opens the profile page's Receive entry and waits for the code; the account's id and the page. */
    private fun openReceivePage(): Pair<String, ReceiveQrActivity> {
        // The session is signed in without being stored; the account JSON below is stored with it
        // instead.
        val session = BackendTest.signIn("+1557" + (1000000..9999999).random())
        // The code_url written here is the exact text the receive page's QR code must decode to,
        // and full_name is the name the page must show.
        val account = """{"user_id":"${session.userId}","session_id":"${session.sessionId}",""" +
            """"code_url":"mixin://users/${session.userId}","full_name":"Rae","identity_number":"7000042"}"""
        BackendTest.storeSession(app, session, account)

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        // The profile page's Receive entry starts ReceiveQrActivity from home.
        Screens.openProfile(home).requireView()
            .requireViewById<View>(R.id.profile_receive).performClick()

        val receive = Screens.open(shadowOf(home).nextStartedActivity) as ReceiveQrActivity
        val qr = receive.requireViewById<ImageView>(R.id.qr)
        // The code is drawn asynchronously, so the test waits for the drawable before any
        // decoding.
        Screens.waitFor { qr.drawable != null }
        return session.userId to receive
    }

    @Test
    fun theProfilePagesReceiveEntryShowsTheAccountsCode() {
        val (userId, receive) = openReceivePage()
        assertEquals("Rae", receive.requireViewById<TextView>(R.id.name).text.toString())
        assertEquals("mixin://users/" + userId, qrText(receive.requireViewById(R.id.qr)))
    }

    /** In landscape the receive code, scrolled to, reads from the screen as the account's link (its lower part was cut off below the name, and the page did not scroll). */
    @Test
    @Config(qualifiers = "+land")
    fun theReceiveCodeReadsFromTheScreenInLandscape() {
        val (userId, receive) = openReceivePage()
        val qr = receive.requireViewById<ImageView>(R.id.qr)
        // With immediate set to true, the parents scroll at once and without animation to show the
        // whole QR rectangle.
        qr.requestRectangleOnScreen(Rect(0, 0, qr.width, qr.height), true)
        val window = receive.window.decorView
        // The whole decor view is drawn into one bitmap, so decoding only sees what the screen
        // shows, and a code cut off by the layout fails to decode.
        val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        assertEquals("mixin://users/" + userId, QrDecoder.decode(screen))
    }

    @Test
    fun theDepositPagesShareActionOpensTheAddressCard() {
        // A random chain id ties the stored deposit address to this run's token only.
        val chain = UUID.randomUUID().toString()
        // The address takes the chain's first 8 characters, so each run expects an address of its
        // own.
        val address = "0xShare" + chain.take(8)
        // upsertAll is not a suspend call, so it runs directly on the worker thread and get()
        // waits for it to finish.
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).depositDao().upsertAll(
                listOf(DepositAddressProvider(UUID.randomUUID().toString(), chain, address, listOf("m1"), null, "sig", 1, true, "0.001", "100")),
            )
        }.get()
        // The eighth argument is the chain id, which matches the stored deposit row, so the
        // deposit page can find that address.
        val token = TokenItem(
            UUID.randomUUID().toString(), "ETH", "Ether", "", "0", "0", "0", chain, "0", "0", false, 12,
            null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
        )
        WalletActivity.showToken(app, token, WalletActivity.Destination.Deposit)
        // The wallet activity was started from the application context, so its intent is read from
        // shadowOf(app).
        val shown = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as DepositFragment
        // The test waits until the page has loaded its deposit entry, so the share action has an
        // address to pass on.
        Screens.waitFor { page.entry != null }

        // The title bar's right button is the share action, and it starts DepositShareActivity.
        page.binding!!.title.rightIb.performClick()
        val share = Screens.open(shadowOf(shown).nextStartedActivity) as DepositShareActivity
        assertEquals(address, share.binding.keyCode.text.toString())
        // The address must appear both as the shown text and as the decoded QR content.
        assertEquals(address, qrText(share.binding.qr))
    }

    /** In landscape the address card's address and its share action are there, the share scrolled to (they were squeezed to nothing under the QR code). */
    @Test
    @Config(qualifiers = "+land")
    fun theAddressCardsShareIsReachableInLandscape() {
        val token = TokenItem(
            UUID.randomUUID().toString(), "ETH", "Ether", "", "0", "0", "0", UUID.randomUUID().toString(), "0", "0", false, 12,
            null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
        )
        // The address is passed in directly, so this test needs no stored deposit row.
        DepositShareActivity.show(app, token, "0xLandscape")
        val share = Screens.open(shadowOf(app).nextStartedActivity) as DepositShareActivity
        val button = share.binding.share
        // Scrolls the share button into view without animation before its visibility is checked.
        button.requestRectangleOnScreen(Rect(0, 0, button.width, button.height), true)
        // keyCode must have a non-zero height, and getGlobalVisibleRect must report that at least
        // part of the button lies on screen.
        assertTrue(share.binding.keyCode.height > 0 && button.getGlobalVisibleRect(Rect()))
    }
}
