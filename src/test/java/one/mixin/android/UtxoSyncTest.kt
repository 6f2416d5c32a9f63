/*
 * Tests that opening UtxosFragment for an asset syncs the signed-in account's outputs of that
 * asset from the server into the output table and ends with a stored balance. Only outputs of that
 * account and asset count. An asset with a token row but no tokens_extra row gets its balance and
 * is listed among visible balance assets. A page of exactly 200 outputs leads to a second read
 * before the balance. Each test starts the backend, adds outputs through StubOutputs, hosts the
 * fragment in a bare FragmentActivity, polls the database, and stops the server in finally.
 */
package one.mixin.android

import androidx.fragment.app.FragmentActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubOutputs
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.wallet.UtxosFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/** The UTXO page syncs the account's outputs of its asset from the stand-in and CheckBalanceJob stores the balance. */
@RunWith(RobolectricTestRunner::class)
class UtxoSyncTest {
    @Test
    fun theUtxoPageStoresTheAccountsOutputsAndTheAssetsBalance() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val alice = BackendTest.signInAndStore(app, "+10000000070")
            val bob = BackendTest.signIn("+10000000071")
            val asset = UUID.randomUUID().toString()
            // Only Alice's outputs of asset count: 1.5 + 0.25 = 1.75. Bob's 7 and Alice's 3 of
            // another asset must be left out.
            StubOutputs.addOutput(alice.userId, asset, "1.5")
            StubOutputs.addOutput(bob.userId, asset, "7")
            StubOutputs.addOutput(alice.userId, UUID.randomUUID().toString(), "3")
            StubOutputs.addOutput(alice.userId, asset, "0.25")
            val db = MixinDatabase.getDatabase(app)
            val extras = db.tokensExtraDao() as TokenExtraDao
            // Runs a suspend DAO call under runBlocking on a fresh single-thread executor and
            // blocks until it returns its result.
            fun <T> onDb(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()
            // The balance starts at "0", so reading "1.75" shows the sync wrote it.
            onDb { extras.insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "0", "2026-01-01T00:00:00Z"))) }
            // The cast throws if the tokens_extra row is missing.
            fun balance() = (onDb { extras.getByAssetId(asset) } as TokensExtra).balance

            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(UtxosFragment.newInstance(asset), UtxosFragment.TAG).commitNow()
            Screens.waitFor { balance() == "1.75" }

            // Sorted because the DAO's order is not what is checked. The strings compare as text,
            // so "0.25" comes before "1.5".
            assertEquals(listOf("0.25", "1.5"), onDb { db.outputDao().unspentAmounts(asset) }.sorted())
            assertEquals("1.75", balance())
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running into the
            // next test.
            StubServer.stop()
        }
    }

    /** A token the account knows but never held (no tokens_extra row): once an output of it is received and synced, its balance is stored and the wallet lists it. */
    @Test
    fun aReceivedTokenNeverHeldBeforeGetsItsBalanceInTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val bob = BackendTest.signInAndStore(app, "+10000000073")
            val asset = UUID.randomUUID().toString()
            StubOutputs.addOutput(bob.userId, asset, "3")
            val db = MixinDatabase.getDatabase(app)
            fun <T> onDb(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()
            // Only a token row is stored, with no tokens_extra row, so the balance can come only
            // from the sync.
            onDb { db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null))) }

            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(UtxosFragment.newInstance(asset), UtxosFragment.TAG).commitNow()
            // Passes only once the asset is among the visible balance assets with balance "3".
            Screens.waitFor { onDb { db.tokenDao().findVisibleBalanceAssets() }.any { it.assetId == asset && it.balance == "3" } }
        } finally {
            StubServer.stop()
        }
    }

    /** A last page of exactly the page size (200 outputs): the sync goes on from the last sequence and still queues the balance check. */
    @Test
    fun aLastPageOfExactlyThePageSizeStillEndsWithTheBalance() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val alice = BackendTest.signInAndStore(app, "+10000000072")
            val asset = UUID.randomUUID().toString()
            // Two hundred outputs of "1" each, so the expected balance is "200".
            repeat(200) { StubOutputs.addOutput(alice.userId, asset, "1") }
            val extras = MixinDatabase.getDatabase(app).tokensExtraDao() as TokenExtraDao
            fun <T> onDb(block: suspend () -> T): T = Executors.newSingleThreadExecutor().submit<T> { runBlocking { block() } }.get()
            onDb { extras.insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "0", "2026-01-01T00:00:00Z"))) }
            // Cleared after setup so that only the fragment's sync reads are counted.
            StubServer.requests.clear()

            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(UtxosFragment.newInstance(asset), UtxosFragment.TAG).commitNow()
            // The balance appears only after the sync has read past the full page.
            Screens.waitFor { (onDb { extras.getByAssetId(asset) } as TokensExtra).balance == "200" }
            // The full page was followed by a second read, from its last sequence.
            assertEquals(2, StubServer.requests.count { it == "GET safe/outputs" })
        } finally {
            StubServer.stop()
        }
    }
}
