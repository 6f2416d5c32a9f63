package one.mixin.android

import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.conversation.transfer.TransferBottomSheetDialogFragment
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
 * nodes (the same key the PIN makes), and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class TransferConfirmTest {
    @Test
    fun continueConfirmsTheTransferWithThePinAndMakesTheTipKey() {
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
            val token = TokenItem(
                asset, "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12,
                null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
            )
            val intent = Intent(app, WalletActivity::class.java)
                .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Transactions as Parcelable)
                .putExtra(WalletActivity.ARGS_TOKEN, token)
            val host = Screens.open(intent) as FragmentActivity
            (host.supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment).sendButton.performClick()
            ShadowLooper.idleMainLooper()
            val destination = host.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
            Screens.waitFor { destination.adapter.users.any { it.userId == friend } }
            val list = (destination.requireView() as ViewGroup).getChildAt(2) as RecyclerView
            Screens.layOut(list)
            list.findViewHolderForAdapterPosition(destination.adapter.users.indexOfFirst { it.userId == friend })!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
            val input = host.supportFragmentManager.findFragmentById(R.id.container) as InputFragment
            Screens.waitFor { input.balance() == "2" }
            input.inputView.setText("1.5")
            input.continueButton.performClick()
            Screens.waitFor { host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) != null }

            val sheet = host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment
            Screens.waitFor { sheet.recipientView.text.toString() == "Aa" }
            assertEquals("1.5 ETH", sheet.amountView.text.toString())
            assertEquals("Aa", sheet.recipientView.text.toString())
            val keyboard = sheet.biometricLayout().keyboard
            "135790".forEach { keyboard.keyboardListener.onKeyClick(0, it.toString()) }
            Screens.waitFor { !sheet.isAdded }
            assertTrue(sheet.pinVerified)
            assertFalse(sheet.isAdded)

            val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
            val tip = component.safeImportSourceProvider.get() as SafeImportSource
            val deviceId = ContextUtil.deviceId(app.contentResolver)
            val key = runBlocking {
                suspendCoroutineUninterceptedOrReturn<Any?> { tip.createPriv(app, deviceId, "135790", null, null, null, null, true, it) }
            } as ByteArray
            assertArrayEquals(key, sheet.tipPriv)
        } finally {
            StubServer.stop()
        }
    }
}
