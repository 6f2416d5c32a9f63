package one.mixin.android

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import dagger.hilt.internal.GeneratedComponentManager
import ed25519.Ed25519
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubOutputs
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.ui.common.biometric.TransferArgs
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.tip.TipActivity
import one.mixin.android.ui.tip.TipType
import one.mixin.android.ui.wallet.UtxosFragment
import one.mixin.android.ui.wallet.WalletSetupHost
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.Keyboard
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AccountService
import unnamed.BaseJobInjector
import unnamed.ContextUtil
import unnamed.PinBody
import unnamed.SafeImportSource
import unnamed.Session
import unnamed.TipBundle
import unnamed.TryConnectingState

/**
 * The PIN setup: home's wallets tab sends an account without a PIN to TipActivity, where the new PIN is
 * entered twice; the TIP key is made through the stand-in's signer nodes and the PIN registered
 * (pin/update). Afterwards the stand-in accepts that PIN (pin/verify) and the wallets tab opens the wallet page.
 * A second entry that differs asks for the new PIN again; a PIN the backend refuses is shown and the screen stays.
 * A PIN being set when the screen is recreated (rotated) is set all the same, and the recreated screen closes; a first
 * entry typed before a rotation is confirmed after it, and the mismatch line and a refused PIN's error page stay over one.
 * With the backend down the network error itself is shown and the screen stays; once it is back the PIN is set.
 * A PIN change (the old PIN, then the new one twice) keeps the TIP key, so the new PIN pays what came before it;
 * a second device signed in to the account (no TIP key kept there) changes the PIN the same way.
 */
@RunWith(RobolectricTestRunner::class)
class TipSetupTest : BackendTest() {
    private fun find(v: View): BiometricLayout? =
        v as? BiometricLayout ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun anAccountWithoutAPinSetsOneInTipActivityAndTheWalletTabOpens() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity

        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
        ShadowLooper.idleMainLooper()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(TipActivity::class.java.name, started.component!!.className)
        val tip = Robolectric.buildActivity(TipActivity::class.java, started).setup().get()
        val keyboard = find(tip.window.decorView)!!.keyboard
        repeat(2) { "135790".forEach { keyboard.keyboardListener.onKeyClick(0, it.toString()) } }
        Screens.waitFor { tip.isFinishing }
        assertTrue(tip.isFinishing)
        assertTrue(Session.getAccount()!!.hasWallet())
        // Back on home, the chats page still shown is the selected tab (the wallet tab was, over the chat list).
        assertEquals(R.id.action_chat, home.binding.bottomNav.selectedItemId)
        // The device's ephemeral seed (EphemeralSeedStore) went to the stand-in through the app's TipService.
        val seeds = runBlocking { NetworkModule.tipService(NetworkModule.retrofit(NetworkModule.client(app))).fetchEphemerals() }.data!!
        assertEquals(listOf(PreferenceManager.getDefaultSharedPreferences(app).getString("tip_ephemeral_seed", null)), seeds.map { it.seedBase64 })

        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        val accountService = component.accountServiceProvider.get() as AccountService
        val pin = Base64.getEncoder().encodeToString("135790".toByteArray())
        assertTrue(runBlocking { accountService.verifyPin(PinBody(pin)) }.isSuccess)

        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
        ShadowLooper.idleMainLooper()
        assertNotNull(home.supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG))
    }

    @Test
    fun aDifferentSecondEntryAsksAgainAndARefusedPinIsShown() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        // The account has a PIN already, so pin/update refuses a new one sent without it.
        StubPin.setPin(session.userId, "246810")
        val bundle = TipBundle(TipType.Create, ContextUtil.deviceId(app.contentResolver), TryConnectingState.INSTANCE)
        val tip = Robolectric.buildActivity(TipActivity::class.java, Intent(app, TipActivity::class.java).putExtra(TipActivity.ARGS_TIP_BUNDLE, bundle)).setup().get()
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun shownTexts() = views(tip.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        val layout = views(tip.window.decorView).filterIsInstance<BiometricLayout>().single()
        fun enter(pin: String) = pin.forEach { layout.keyboard.keyboardListener.onKeyClick(0, it.toString()) }

        enter("135790")
        enter("135791")
        assertTrue(shownTexts().containsAll(listOf(app.getString(R.string.tip_set_new_pin), app.getString(R.string.tip_pin_mismatch))))
        enter("135790")
        enter("135790")
        Screens.waitFor { layout.displayedChild == 2 }
        assertTrue("PIN incorrect" in shownTexts())
        assertFalse(tip.isFinishing)
    }

    @Test
    fun aPinSetWhileTheBackendIsDownShowsTheNetworkErrorAndIsSetOnceItIsBack() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val bundle = TipBundle(TipType.Create, ContextUtil.deviceId(app.contentResolver), TryConnectingState.INSTANCE)
        val tip = Robolectric.buildActivity(TipActivity::class.java, Intent(app, TipActivity::class.java).putExtra(TipActivity.ARGS_TIP_BUNDLE, bundle)).setup().get()
        val layout = find(tip.window.decorView)!!
        StubServer.down = true
        try {
            repeat(2) { "135790".forEach { layout.keyboard.keyboardListener.onKeyClick(0, it.toString()) } }
            Screens.waitFor { layout.displayedChild == 2 }
        } finally {
            StubServer.down = false
        }
        fun shown(v: View): List<TextView> = listOfNotNull((v as? TextView)?.takeIf { it.isShown }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(shown(tip.window.decorView).any { it.text.startsWith("unexpected end of stream") })
        assertFalse(tip.isFinishing)
        // Its OK brings the PIN entry back; with the backend up again the PIN is set.
        shown(layout).single { it.text == app.getString(android.R.string.ok) }.performClick()
        repeat(2) { "135790".forEach { layout.keyboard.keyboardListener.onKeyClick(0, it.toString()) } }
        Screens.waitFor { tip.isFinishing }
        assertTrue(Session.getAccount()!!.hasWallet())
    }

    /** A seventh digit typed quickly after the confirming six, while the PIN is being set, makes no second TIP key for it. */
    @Test
    fun aSeventhDigitWhileThePinIsBeingSetMakesNoSecondKey() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val bundle = TipBundle(TipType.Create, ContextUtil.deviceId(app.contentResolver), TryConnectingState.INSTANCE)
        val tip = Robolectric.buildActivity(TipActivity::class.java, Intent(app, TipActivity::class.java).putExtra(TipActivity.ARGS_TIP_BUNDLE, bundle)).setup().get()
        StubServer.requests.clear()
        "1357901357901".forEach { find(tip.window.decorView)!!.keyboard.keyboardListener.onKeyClick(0, it.toString()) }
        Screens.waitFor { tip.isFinishing }
        assertEquals(1, StubServer.requests.count { it == "GET tip/identity" })
    }

    @Test
    fun aPinBeingSetWhenTheScreenIsRotatedIsSetAndTheRecreatedScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val bundle = TipBundle(TipType.Create, ContextUtil.deviceId(app.contentResolver), TryConnectingState.INSTANCE)
        val controller = Robolectric.buildActivity(TipActivity::class.java, Intent(app, TipActivity::class.java).putExtra(TipActivity.ARGS_TIP_BUNDLE, bundle)).setup()
        val keyboard = find(controller.get().window.decorView)!!.keyboard
        repeat(2) { "135790".forEach { keyboard.keyboardListener.onKeyClick(0, it.toString()) } }

        controller.recreate()

        Screens.waitFor { controller.get().isFinishing }
        assertTrue(Session.getAccount()!!.hasWallet())
    }

    @Test
    fun aFirstPinEnteredBeforeARotationIsConfirmedAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val bundle = TipBundle(TipType.Create, ContextUtil.deviceId(app.contentResolver), TryConnectingState.INSTANCE)
        val controller = Robolectric.buildActivity(TipActivity::class.java, Intent(app, TipActivity::class.java).putExtra(TipActivity.ARGS_TIP_BUNDLE, bundle)).setup()
        "135790".forEach { find(controller.get().window.decorView)!!.keyboard.keyboardListener.onKeyClick(0, it.toString()) }

        controller.recreate()

        "135790".forEach { find(controller.get().window.decorView)!!.keyboard.keyboardListener.onKeyClick(0, it.toString()) }
        Screens.waitFor { controller.get().isFinishing }
        assertTrue(Session.getAccount()!!.hasWallet())
    }

    @Test
    fun theMismatchLineAndARefusedPinsErrorPageStayOverARotation() {
        val app = RuntimeEnvironment.getApplication()
        StubPin.setPin(BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random()).userId, "246810")
        val bundle = TipBundle(TipType.Create, ContextUtil.deviceId(app.contentResolver), TryConnectingState.INSTANCE)
        val controller = Robolectric.buildActivity(TipActivity::class.java, Intent(app, TipActivity::class.java).putExtra(TipActivity.ARGS_TIP_BUNDLE, bundle)).setup()
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun shownTexts() = views(controller.get().window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        fun enter(pin: String) = pin.forEach { find(controller.get().window.decorView)!!.keyboard.keyboardListener.onKeyClick(0, it.toString()) }

        enter("135790")
        enter("135791")
        controller.recreate()
        assertTrue(app.getString(R.string.tip_pin_mismatch) in shownTexts())
        // The line stays over a delete (which leaves it shown) and goes with a digit typed, over a rotation as before one.
        find(controller.get().window.decorView)!!.keyboard.keyboardListener.onKeyClick(0, Keyboard.DELETE)
        controller.recreate()
        assertTrue(app.getString(R.string.tip_pin_mismatch) in shownTexts())
        enter("1")
        controller.recreate()
        assertFalse(app.getString(R.string.tip_pin_mismatch) in shownTexts())
        enter("135790")
        enter("135790")
        Screens.waitFor { find(controller.get().window.decorView)!!.displayedChild == 2 }
        controller.recreate()
        assertTrue(shownTexts().containsAll(listOf("PIN incorrect", app.getString(android.R.string.ok))))
        // Its OK taken, a rotation shows the PIN entry again, not the error page.
        views(controller.get().window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == app.getString(android.R.string.ok) }.performClick()
        controller.recreate()
        assertEquals(0, find(controller.get().window.decorView)!!.displayedChild)
    }

    /** Opens TipActivity for [type] on [deviceId] and enters [pins]; true when it closed (the PIN was set). */
    private fun tip(deviceId: String, type: TipType, vararg pins: String): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val bundle = TipBundle(type, deviceId, TryConnectingState.INSTANCE)
        val tip = Robolectric.buildActivity(TipActivity::class.java, Intent(app, TipActivity::class.java).putExtra(TipActivity.ARGS_TIP_BUNDLE, bundle)).setup().get()
        pins.forEach { pin -> pin.forEach { find(tip.window.decorView)!!.keyboard.keyboardListener.onKeyClick(0, it.toString()) } }
        Screens.waitFor { tip.isFinishing || find(tip.window.decorView)!!.displayedChild == 2 }
        return tip.isFinishing
    }

    /**
     * The backend takes the account's spend key from [pin]'s TIP key, and the account receives an output of
     * [asset]; [friend] gets a spend key of its own. The output's id.
     */
    private fun receiveWithTheKeyOf(pin: String, userId: String, asset: String, friend: String): String {
        val app = RuntimeEnvironment.getApplication()
        val safe = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).safeImportSourceProvider.get() as SafeImportSource
        val key = runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { safe.createPriv(app, ContextUtil.deviceId(app.contentResolver), pin, null, null, null, null, true, it) }
        } as ByteArray
        StubOutputs.setSpendKey(userId, Hex.toHexString(Ed25519.newKeyFromSeed(key).copyOfRange(32, 64)))
        StubOutputs.setSpendKey(friend, Hex.toHexString(Ed25519.newKeyFromSeed(friend.toByteArray().copyOf(32)).copyOfRange(32, 64)))
        return StubOutputs.addOutput(userId, asset, "1")
    }

    /** Home syncs the account's outputs of [asset], then its transfer sheet pays [friend] 1 of it with [pin]. */
    private fun pay(asset: String, friend: String, pin: String) {
        val app = RuntimeEnvironment.getApplication()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        home.supportFragmentManager.beginTransaction().add(UtxosFragment.newInstance(asset), UtxosFragment.TAG).commitNow()
        val db = MixinDatabase.getDatabase(app)
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<List<String>> { runBlocking { db.outputDao().unspentAmounts(asset) } }.get().size == 1 }
        val token = TokenItem(asset, "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12, null, "ETH", "Ethereum", null, null, null, null, null, 18, null)
        val sheet = TransferBottomSheetDialogFragment.open(home.supportFragmentManager, TransferArgs(token, "1", friend, null, UUID.randomUUID().toString(), 1))
        ShadowLooper.idleMainLooper()
        pin.forEach { sheet.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
        Screens.waitFor { !sheet.isAdded || sheet.biometricLayout().displayedChild == 2 }
    }

    @Test
    fun aPinChangeKeepsTheTipKeySoTheNewPinPaysWhatWasReceivedBefore() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val deviceId = ContextUtil.deviceId(app.contentResolver)
        assertTrue(tip(deviceId, TipType.Create, "135790", "135790"))
        val (asset, friend) = List(2) { UUID.randomUUID().toString() }
        val received = receiveWithTheKeyOf("135790", session.userId, asset, friend)

        assertTrue(tip(deviceId, TipType.Change, "135790", "246802", "246802"))
        pay(asset, friend, "246802")
        assertEquals("spent", StubOutputs.output(received)!!.get("state").asString)
    }

    /** A PIN set or changed whose answer is lost (the backend took it): its retry with the same PINs sets it, not "PIN incorrect". */
    @Test
    fun aPinSetOrChangedWhoseAnswerWasLostIsSetOnItsRetry() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1557" + (1000000..9999999).random())
        val deviceId = ContextUtil.deviceId(app.contentResolver)
        for ((type, pins) in listOf(TipType.Create to arrayOf("135790", "135790"), TipType.Change to arrayOf("135790", "246802", "246802"))) {
            StubServer.lostAnswers.add("POST pin/update")
            try {
                assertFalse(tip(deviceId, type, *pins))
            } finally {
                StubServer.lostAnswers.clear()
            }
            assertTrue(tip(deviceId, type, *pins))
        }
    }

    @Test
    fun aSecondDeviceSignedInToTheAccountChangesThePinAndPaysWithTheNewOne() {
        val app = RuntimeEnvironment.getApplication()
        val phone = "+1557" + (1000000..9999999).random()
        val session = BackendTest.signInAndStore(app, phone)
        assertTrue(tip(ContextUtil.deviceId(app.contentResolver), TipType.Create, "135790", "135790"))
        val (asset, friend, device) = List(3) { UUID.randomUUID().toString() }
        val received = receiveWithTheKeyOf("135790", session.userId, asset, friend)
        // A second device: the account signed in anew, another device id, no TIP key or ephemeral seed of its own.
        BackendTest.storeSession(app, BackendTest.signIn(phone))
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("tip_priv").remove("tip_ephemeral_seed").putString("device_id", device).commit()

        // A wrong current PIN is refused; the right one changes the PIN there.
        assertFalse(tip(device, TipType.Change, "999999", "246802", "246802"))
        assertTrue(tip(device, TipType.Change, "135790", "246802", "246802"))
        pay(asset, friend, "246802")
        assertEquals("spent", StubOutputs.output(received)!!.get("state").asString)
    }
}
