/*
 * The first test signs a fresh account in against the local backend. It registers a spend key
 * derived from the PIN's TIP private key and one server output of 2, and waits until that output
 * is in the local database. It then goes from the token's transactions page through the
 * destination and amount pages to the transfer sheet and types the PIN. The other two tests use
 * only the local database: they insert saved addresses and pick one from the address book sheet,
 * the last after an activity recreation.
 */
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
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.UtxosFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.safe.TokenItem
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.Address
import unnamed.AddressSearchBottomSheetDialogFragment
import unnamed.BaseJobInjector
import unnamed.ContextUtil
import unnamed.SafeImportSource
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * A token's send takes an address too: typed, or picked from the chain's saved addresses; the amount
 * page then withdraws to it. The withdrawal is signed with the PIN's TIP key and posted: the stand-in
 * holds it (the address, the amount) and the change; here the spent output is no longer unspent and the
 * withdrawal snapshot is stored.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val app = RuntimeEnvironment.getApplication()
    private val asset = UUID.randomUUID().toString()
    /**
     * Saved addresses are tied to this chain; an address on another chain must stay out of the
     * book.
     */
    private val chain = "eth-$asset"
    /**
     * Runs block inside runBlocking on a new single-thread executor and blocks on the Future,
     * keeping database work off the test thread. A failure surfaces from get wrapped in an
     * ExecutionException.
     */
    private fun <T> onDb(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()

    /** The token's send destination page, opened from its page, with the token stored with [balance]. */
    private fun openDestination(balance: String): Pair<FragmentActivity, TransferDestinationInputFragment> {
        val host = openDestinationController(balance).get()
        return host to host.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
    }

    private fun openDestinationController(balance: String): ActivityController<WalletActivity> {
        onDb {
            val db = MixinDatabase.getDatabase(app)
            // The token and its extra row are stored before the activity starts. The extra row
            // carries the balance the pages read.
            db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "ETH", "Ether", "", "0", "0", chain, "0", "0", 12, "k", "0", null, 18, null)))
            (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, balance, "2026-01-01T00:00:00Z")))
        }
        // The token has the same asset id and chain as the stored row and is passed as the
        // Parcelable extra.
        val token = TokenItem(asset, "ETH", "Ether", "", "0", "0", "0", chain, "0", "0", false, 12, null, "ETH", "Ethereum", null, null, null, null, null, 18, null)
        val intent = Intent(app, WalletActivity::class.java)
            .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Transactions as Parcelable)
            .putExtra(WalletActivity.ARGS_TOKEN, token)
        // setup drives create, start and resume. Idling lets the Transactions page attach before
        // its send button is looked up.
        val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        (controller.get().supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment).sendButton.performClick()
        // Idling lets the destination page take the container before callers look it up.
        ShadowLooper.idleMainLooper()
        return controller
    }

    @Test
    fun aTokenIsWithdrawnToATypedAddress() {
        BackendTest.startBackend()
        try {
            // A random seven-digit suffix gives each run its own phone number.
            val session = BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
            // The server gets the same PIN the test types into the sheet later.
            StubPin.setPin(session.userId, "135790")
            val tip = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).safeImportSourceProvider.get() as SafeImportSource
            val key = runBlocking {
                // createPriv is a suspend function called with the raw continuation. Its result
                // comes back either directly or through that continuation, and is then cast to the
                // key bytes.
                suspendCoroutineUninterceptedOrReturn<Any?> { tip.createPriv(app, ContextUtil.deviceId(app.contentResolver), "135790", null, null, null, null, true, it) }
            } as ByteArray
            // newKeyFromSeed yields 64 bytes whose second half is the public key. Its hex is
            // registered as the account's spend key.
            StubOutputs.setSpendKey(session.userId, Hex.toHexString(Ed25519.newKeyFromSeed(key).copyOfRange(32, 64)))
            val input = StubOutputs.addOutput(session.userId, asset, "2")
            val db = MixinDatabase.getDatabase(app)
            // A bare activity hosts UtxosFragment for the asset; the wait below confirms the
            // server output reached the local database.
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                .add(UtxosFragment.newInstance(asset), UtxosFragment.TAG).commitNow()
            // Exactly one unspent amount means the output of 2 is stored and nothing else is.
            Screens.waitFor { onDb { db.outputDao().unspentAmounts(asset) }.size == 1 }

            val (host, destination) = openDestination("2")
            destination.addressInput!!.setText("0x00000000000000000000000000000000000000aa")
            // A second quick tap on Continue stacks no second amount page.
            (destination.requireView() as ViewGroup).getChildAt(5).run { performClick(); performClick() }
            ShadowLooper.idleMainLooper()
            // The two back stack entries are the destination page and one amount page; a second
            // amount page from the double tap would make three.
            assertEquals(2, host.supportFragmentManager.backStackEntryCount)
            val amount = host.supportFragmentManager.findFragmentById(R.id.container) as InputFragment
            assertEquals("0x00000000000000000000000000000000000000aa", amount.toAddress)
            // The test waits until the amount page shows the stored balance of 2 before entering
            // 1.5.
            Screens.waitFor { amount.balance() == "2" }
            amount.inputView.setText("1.5")
            amount.continueButton.performClick()
            // The transfer sheet appears some time after Continue, so the test waits for its tag.
            Screens.waitFor { host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) != null }
            val sheet = host.supportFragmentManager.findFragmentByTag(TransferBottomSheetDialogFragment.TAG) as TransferBottomSheetDialogFragment
            assertEquals("0x00000000000000000000000000000000000000aa", sheet.recipientView.text.toString())
            "135790".forEach { sheet.biometricLayout().keyboard.keyboardListener.onKeyClick(0, it.toString()) }
            // The sheet leaving the fragment manager ends the transfer flow, so the server and
            // database checks come after it.
            Screens.waitFor { !sheet.isAdded }

            // The server recorded the transaction under the trace id taken from the sheet's
            // arguments.
            val traceId = sheet.requireArguments().getParcelable<TransferArgs>(TransferBottomSheetDialogFragment.ARGS_TRANSFER)!!.traceId
            val hash = StubOutputs.transaction(traceId)!!.get("transaction_hash").asString
            val withdrawal = StubOutputs.withdrawal(hash)!!
            assertEquals(listOf("0x00000000000000000000000000000000000000aa", "1.5", asset), listOf("address", "amount", "asset").map { withdrawal.get(it).asString })
            assertEquals("spent", StubOutputs.output(input)!!.get("state").asString)
            // Only the change stays unspent locally: 2 − 1.5 = 0.5.
            assertEquals(listOf("0.5"), onDb { db.outputDao().unspentAmounts(asset) })
            // The server's change output has the name-based UUID of "<hash>:1", and its amount is
            // the same 0.5.
            assertEquals("0.5", StubOutputs.output(UUID.nameUUIDFromBytes("$hash:1".toByteArray()).toString())!!.get("amount").asString)
            // The snapshot id is the name-based UUID of "<user id>:<hash>"; a missing row fails at
            // !!.
            val snapshot = onDb { db.safeSnapshotDao().findSnapshotById(UUID.nameUUIDFromBytes("${session.userId}:$hash".toByteArray()).toString()) }!!
            // The snapshot amount is negative (−1.5) for money leaving the wallet, and it carries
            // the same trace id.
            assertEquals(listOf("withdrawal", "-1.5", traceId), listOf(snapshot.type, snapshot.amount, snapshot.traceId))
        } finally {
            // WithdrawTest does not extend BackendTest, so the server is stopped here even when an
            // assertion fails.
            StubServer.stop()
        }
    }

    @Test
    fun aSavedAddressIsPickedFromTheAddressBook() {
        // a2 is on the "btc" chain, not this token's, so only a1 should reach the book. a1 carries
        // the tag "77".
        onDb {
            MixinDatabase.getDatabase(app).addressDao().insert(arrayOf(
                Address("a1", "address", asset, chain, "0x00000000000000000000000000000000000000bb", "Cold", "2026-01-01T00:00:00Z", "77", null),
                Address("a2", "address", asset, "btc", "bc1qnotthischain", "Other", "2026-01-02T00:00:00Z", null, null),
            ))
        }
        val (host, destination) = openDestination("2")
        repeat(2) { (destination.requireView() as ViewGroup).getChildAt(4).performClick() } // a quick double tap: one sheet
        ShadowLooper.idleMainLooper()
        // Counting sheets in the child fragment manager catches a second sheet stacked by the
        // double tap.
        assertEquals(1, destination.childFragmentManager.fragments.count { it is AddressSearchBottomSheetDialogFragment })
        val book = destination.childFragmentManager.findFragmentByTag(AddressSearchBottomSheetDialogFragment.TAG) as AddressSearchBottomSheetDialogFragment
        // The book loads its addresses after it opens, so the test waits for them.
        Screens.waitFor { book.addresses.isNotEmpty() }
        assertEquals(listOf("a1"), book.addresses.map { it.addressId })
        val list = book.requireView() as RecyclerView
        // The list must be laid out first, because findViewHolderForAdapterPosition returns null
        // for a list that has none.
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val amount = host.supportFragmentManager.findFragmentById(R.id.container) as InputFragment
        // Picking an address passes its address, its tag and the token's asset to the amount page.
        assertEquals(listOf("0x00000000000000000000000000000000000000bb", "77", asset), listOf(amount.toAddress, amount.toAddressTag, amount.getToken()!!.assetId))
        // Back on the send page, Continue does not withdraw to the picked address without its tag.
        host.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        (destination.requireView() as ViewGroup).getChildAt(5).performClick()
        ShadowLooper.idleMainLooper()
        // Continue left the destination page in the container instead of opening an amount page.
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.container) is TransferDestinationInputFragment)
    }

    /** The address book sheet, restored with its page over a rotation, still hands a tapped address to the page. */
    @Test
    fun theRestoredAddressBookStillPicksAnAddress() {
        // This test stores one address on this token's chain, with no tag.
        onDb { MixinDatabase.getDatabase(app).addressDao().insert(arrayOf(Address("a3", "address", asset, chain, "0x00000000000000000000000000000000000000cc", "Hot", "2026-01-01T00:00:00Z", null, null))) }
        val controller = openDestinationController("2")
        val destination = controller.get().supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
        (destination.requireView() as ViewGroup).getChildAt(4).performClick()
        // Idling adds the book before the activity is recreated.
        ShadowLooper.idleMainLooper()
        // recreate destroys and rebuilds the activity; the fragment manager restores the
        // destination page and its book as new instances.
        val host = controller.recreate().get()
        val page = host.supportFragmentManager.findFragmentById(R.id.container) as TransferDestinationInputFragment
        // The book is found in the restored page's child fragment manager, so a tap has to reach
        // the new page, not the destroyed one.
        val book = page.childFragmentManager.findFragmentByTag(AddressSearchBottomSheetDialogFragment.TAG) as AddressSearchBottomSheetDialogFragment
        Screens.waitFor { book.addresses.isNotEmpty() }
        val list = book.requireView() as RecyclerView
        Screens.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The address reached the amount page of the recreated activity.
        assertEquals("0x00000000000000000000000000000000000000cc", (host.supportFragmentManager.findFragmentById(R.id.container) as InputFragment).toAddress)
    }
}
