package one.mixin.android

import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import ed25519.Ed25519
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubOutputs
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.common.biometric.TransferArgs
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.UtxosFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.bouncycastle.util.encoders.Hex
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.BaseJobInjector
import unnamed.ContextUtil
import unnamed.SafeImportSource
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * The amount page's Continue opens the transfer confirmation for the amount and the friend; the
 * account's PIN is accepted by the stand-in and makes the account's TIP key through the signer
 * nodes (the same key the PIN makes); the transfer is signed with it and sent: the stand-in holds
 * the signed transaction (the friend's output and the change), the spent outputs are no longer
 * unspent here and the snapshot is stored; the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class TransferConfirmTest {
    @Test
    fun continueConfirmsTheTransferWithThePinAndSendsItSignedWithTheTipKey() = transfer(inBackground = false)

    /** The app sent to the background while the backend checks the PIN: the transfer is still sent, and the sheet is closed when the app is back. */
    @Test
    fun aTransferConfirmedAsTheAppGoesToTheBackgroundIsStillSent() = transfer(inBackground = true)

    /** After the transfer the page's balance is the change (shown at once), and the change can be sent at once (before the outputs are synced). */
    @Test
    fun theChangeOfATransferIsTheBalanceAndCanBeSentAtOnce() = transfer(inBackground = false, theRest = true)

    /** The activity recreated (a rotation) while the confirmation shows: once sent, the amount page shown again holds no amount either. */
    @Test
    fun aTransferConfirmedAfterARotationClearsTheAmount() = transfer(inBackground = false, rotated = true)

    /** A chat's notification tapped while the transfer is posted (home's clear-top finishes the wallet screen and the sheet): the transfer is still sent and stored (it was dropped midway). */
    @Test
    fun aTransferPostedWhenItsScreenIsClosedIsStillSent() = transfer(inBackground = false, cleared = true)

    /** The activity recreated (a rotation) while the backend checks the PIN: the restored sheet goes on with that check (the PIN not asked again, nor checked twice) and the transfer is sent. */
    @Test
    fun aRotationWhileThePinIsCheckedStillSendsTheTransfer() = transfer(inBackground = false, rotatedInCheck = true)

    /** A transfer that failed (no outputs: insufficient balance) shows its error page, kept over a rotation; its OK taken, a rotation shows the PIN entry, not the error page again. */
    @Test
    fun aFailedTransfersErrorPageOnceLeftDoesNotComeBackOnARotation() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            StubPin.setPin(BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random()).userId, "135790")
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            val token = TokenItem(UUID.randomUUID().toString(), "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12, null, "ETH", "Ethereum", null, null, null, null, null, 18, null)
            TransferBottomSheetDialogFragment.open(controller.get().supportFragmentManager, TransferArgs(token, "1", UUID.randomUUID().toString(), null, UUID.randomUUID().toString(), 1))
            ShadowLooper.idleMainLooper()
            fun layout() = (controller.get().supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment).biometricLayout()
            "135790".forEach { layout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
            Screens.waitFor { layout().displayedChild == 2 }
            controller.recreate()
            Screens.waitFor { layout().displayedChild == 2 }
            // Its OK (the error page's button) brings the PIN entry back.
            ((layout().getChildAt(2) as ViewGroup).getChildAt(1)).performClick()
            assertEquals(0, layout().displayedChild)

            controller.recreate()

            ShadowLooper.idleMainLooper()
            assertEquals(0, layout().displayedChild)
        } finally {
            StubServer.stop()
        }
    }

    private fun transfer(inBackground: Boolean, theRest: Boolean = false, rotated: Boolean = false, cleared: Boolean = false, rotatedInCheck: Boolean = false) {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val session = BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
            StubPin.setPin(session.userId, "135790")
            val (asset, friend) = List(2) { UUID.randomUUID().toString() }
            Executors.newSingleThreadExecutor().submit {
                runBlocking {
                    val db = MixinDatabase.getDatabase(app)
                    db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "ETH", "Ether", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                    (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "2", "2026-01-01T00:00:00Z")))
                    db.userDao().insertUsers(User(friend, "7302", "FRIEND", "", "Aa", null, null, false, null, null, null, null, null, null, null))
                }
            }.get()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
            val tip = component.safeImportSourceProvider.get() as SafeImportSource
            val deviceId = ContextUtil.deviceId(app.contentResolver)
            val key = runBlocking {
                suspendCoroutineUninterceptedOrReturn<Any?> { tip.createPriv(app, deviceId, "135790", null, null, null, null, true, it) }
            } as ByteArray
            StubOutputs.setSpendKey(session.userId, Hex.toHexString(Ed25519.newKeyFromSeed(key).copyOfRange(32, 64)))
            StubOutputs.setSpendKey(friend, Hex.toHexString(Ed25519.newKeyFromSeed(friend.toByteArray().copyOf(32)).copyOfRange(32, 64)))
            val inputs = listOf(StubOutputs.addOutput(session.userId, asset, "1.25"), StubOutputs.addOutput(session.userId, asset, "0.75"))
            val db = MixinDatabase.getDatabase(app)
            fun <T> onDb(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                .add(UtxosFragment.newInstance(asset), UtxosFragment.TAG).commitNow()
            Screens.waitFor { onDb { db.outputDao().unspentAmounts(asset) }.size == 2 }
            val token = TokenItem(
                asset, "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12,
                null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
            )
            val intent = Intent(app, WalletActivity::class.java)
                .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Transactions as Parcelable)
                .putExtra(WalletActivity.ARGS_TOKEN, token)
            val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
            val host = controller.get()
            // A second quick tap on Send stacks no second destination page.
            (host.supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment).sendButton.run { performClick(); performClick() }
            ShadowLooper.idleMainLooper()
            assertEquals(1, host.supportFragmentManager.backStackEntryCount)
            val destination = host.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
            Screens.waitFor { destination.adapter.users.any { it.userId == friend } }
            val list = (destination.requireView() as ViewGroup).getChildAt(2) as RecyclerView
            Screens.clickRow(list, destination.adapter.users.indexOfFirst { it.userId == friend })
            ShadowLooper.idleMainLooper()
            var input = host.supportFragmentManager.findFragmentById(R.id.container) as InputFragment
            Screens.waitFor { input.balance() == "2" }
            input.inputView.setText("1.5")
            // A second quick tap on Continue opens no second confirmation (a second transfer, its own trace id).
            input.continueButton.performClick()
            input.continueButton.performClick()
            Screens.waitFor { host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) != null }
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            assertEquals(1, host.supportFragmentManager.fragments.count { it is TransferBottomSheetDialogFragment })

            var sheet = host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment
            if (rotated) {
                controller.recreate()
                sheet = controller.get().supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment
                input = controller.get().supportFragmentManager.findFragmentById(R.id.container) as InputFragment
                assertEquals("1.5", input.inputView.text.toString())
            }
            Screens.waitFor { sheet.recipientView.text.toString() == "Aa" }
            assertEquals("1.5 ETH", sheet.amountView.text.toString())
            assertEquals("Aa", sheet.recipientView.text.toString())
            val keyboard = sheet.biometricLayout().keyboard
            val held = java.util.concurrent.CountDownLatch(1)
            if (inBackground) StubServer.held = held
            // Cleared: the post's first request (the TIP identity, after the PIN's check) is held.
            val start = StubServer.requests.size
            if (cleared) StubServer.heldAt["GET tip/identity"] = held
            if (rotatedInCheck) StubServer.heldAt["POST pin/verify"] = held
            "135790".forEach { keyboard.keyboardListener.onKeyClick(0, it.toString()) }
            if (rotatedInCheck) {
                Screens.waitFor { "POST pin/verify" in StubServer.requests.drop(start) }
                controller.recreate()
                StubServer.heldAt.clear()
                held.countDown()
                sheet = controller.get().supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment
                input = controller.get().supportFragmentManager.findFragmentById(R.id.container) as InputFragment
            }
            if (cleared) {
                Screens.waitFor { "GET tip/identity" in StubServer.requests.drop(start) }
                controller.pause()
                host.finish()
                controller.stop().destroy()
                held.countDown()
                val traceId = sheet.requireArguments().getParcelable<TransferArgs>(TransferBottomSheetDialogFragment.ARGS_TRANSFER)!!.traceId
                Screens.waitFor { StubOutputs.transaction(traceId) != null && onDb { db.outputDao().unspentAmounts(asset) } == listOf("0.5") }
                return
            }
            if (inBackground) {
                controller.pause().stop().saveInstanceState(android.os.Bundle())
                held.countDown()
                StubServer.held = null
                // Sent, the sheet closes in the background.
                Screens.waitFor { !sheet.isAdded }
                controller.restart().resume()
            }
            Screens.waitFor { !sheet.isAdded }
            assertTrue(sheet.pinVerified)
            assertFalse(sheet.isAdded)
            assertArrayEquals(key, sheet.tipPriv)
            assertEquals(1, StubServer.requests.drop(start).count { it == "POST pin/verify" })
            // The amount page shown again holds no amount sent already (its Continue would send it again).
            assertEquals("", input.inputView.text.toString())

            val traceId = sheet.requireArguments().getParcelable<TransferArgs>(TransferBottomSheetDialogFragment.ARGS_TRANSFER)!!.traceId
            val hash = StubOutputs.transaction(traceId)!!.get("transaction_hash").asString
            inputs.forEach { assertEquals("spent", StubOutputs.output(it)!!.get("state").asString) }
            val sent = StubOutputs.output(UUID.nameUUIDFromBytes("$hash:0".toByteArray()).toString())!!
            assertEquals(listOf("1.5", friend), listOf(sent.get("amount").asString, sent.getAsJsonArray("receivers")[0].asString))
            assertEquals("0.5", StubOutputs.output(UUID.nameUUIDFromBytes("$hash:1".toByteArray()).toString())!!.get("amount").asString)
            assertEquals(listOf("0.5"), onDb { db.outputDao().unspentAmounts(asset) })
            val snapshot = onDb { db.safeSnapshotDao().findSnapshotById(UUID.nameUUIDFromBytes("${session.userId}:$hash".toByteArray()).toString()) }!!
            assertEquals(listOf("-1.5", friend, traceId), listOf(snapshot.amount, snapshot.opponentId, snapshot.traceId))
            if (!theRest) return
            Screens.waitFor { onDb { ((db.tokensExtraDao() as TokenExtraDao).getByAssetId(asset) as TokensExtra).balance } == "0.5" }
            // The amount page, shown again as the sheet closes, reads the change as its balance without a tap.
            Screens.waitFor { input.balanceView.text.toString() == "0.5 ETH" }
            input.inputView.setText("0.5")
            input.continueButton.performClick()
            Screens.waitFor { host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) != null }
            assertEquals("0.5", input.balance())
            val second = host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment
            "135790".forEach { second.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
            Screens.waitFor { !second.isAdded }
            assertEquals("spent", StubOutputs.output(UUID.nameUUIDFromBytes("$hash:1".toByteArray()).toString())!!.get("state").asString)
        } finally {
            // A request still held (the test failed before letting it go) would keep the server's stop waiting for good.
            (StubServer.heldAt.values + listOfNotNull(StubServer.held)).forEach { it.countDown() }
            StubServer.heldAt.clear()
            StubServer.held = null
            StubServer.stop()
        }
    }
}
