/*
 * Robolectric tests of WalletActivity's all-transactions page. Each test signs in an account under
 * a random number and blocks on a single-thread executor while it writes snapshots (and, once, a
 * token) into MixinDatabase. It then opens the page and reads
 * AllTransactionsFragment.snapshotList. Filters are applied by setting a field of filterParams and
 * calling applyFilters. Results arrive asynchronously, so every check polls with Screens.waitFor
 * before it asserts.
 */
package one.mixin.android

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.wallet.AllTransactionsFragment
import one.mixin.android.ui.wallet.SnapshotType
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.safe.SafeSnapshotType
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AccountApi
import unnamed.SafeSnapshot
import unnamed.SafeWithdrawal
import unnamed.TokenEntity

/** WalletActivity's all-transactions page lists every stored snapshot, newest first; a token filter narrows the list. */
@RunWith(RobolectricTestRunner::class)
class AllTransactionsTest : BackendTest() {
    @Test
    fun allSnapshotsNewestFirstAndATokenFilterNarrowsThem() {
        val app = RuntimeEnvironment.getApplication()
        // The random seven-digit suffix makes each run sign in under a different number.
        val session = BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val a = UUID.randomUUID().toString()
        val b = UUID.randomUUID().toString()
        // Short keys map to unique ids such as "a1" to "a1-<uuid>". The expected orderings can
        // then be written with the short keys, and rows left in the shared database by other runs
        // do not match.
        val ids = listOf("a1", "b1", "a2").associateWith { "$it-${UUID.randomUUID()}" }
        // Only the id, asset and creation time vary. Every snapshot has amount "1" and belongs to
        // the signed-in user, so the page lists it as one of theirs.
        fun snapshot(id: String, assetId: String, at: String) =
            SafeSnapshot(ids.getValue(id), "snapshot", assetId, "1", session.userId, "u-$id", "", "h-$id", at, null, null, null, null, null, null, null)
        val db = MixinDatabase.getDatabase(app)
        // The writes run on another thread, and get() blocks until they and the token lookup
        // finish. The page therefore opens on data already stored.
        val token = Executors.newSingleThreadExecutor().submit<TokenItem> {
            db.safeSnapshotDao().insert(
                snapshot("a1", a, "2026-01-02T00:00:00Z"),
                snapshot("b1", b, "2026-01-03T00:00:00Z"),
                snapshot("a2", a, "2026-01-04T00:00:00Z"),
            )
            runBlocking {
                // Token a is stored so that findAssetDetailById returns a TokenItem to use as a
                // filter. The `!!` fails the test if the token cannot be found.
                db.tokenDao().insertTokens(listOf(TokenEntity(a, "k-$a", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                db.tokenDao().findAssetDetailById(a)!!
            }
        }.get()

        val intent = Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.AllTransactions)
        val shown = Screens.open(intent) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as AllTransactionsFragment
        val mine = ids.values.toSet()
        // The list may also hold other accounts' rows, so the wait counts only this test's ids.
        Screens.waitFor { page.snapshotList.count { it.snapshotId in mine } == 3 }
        // The creation times rise from a1 to b1 to a2, so newest-first gives a2, b1, a1.
        assertEquals(listOf("a2", "b1", "a1").map(ids::getValue), page.snapshotList.map { it.snapshotId }.filter { it in mine })

        // The token filter holds only asset a. Waiting for b1 to vanish shows the reload has
        // happened. The whole list is then compared unfiltered, because the random asset id
        // belongs only to these rows.
        page.filterParams.tokens = listOf(token)
        page.applyFilters()
        Screens.waitFor { page.snapshotList.none { it.snapshotId == ids["b1"] } }
        assertEquals(listOf("a2", "a1").map(ids::getValue), page.snapshotList.map { it.snapshotId })
    }

    /** The kind filter tells a withdrawal from a plain transfer (a snapshot's absent withdrawal is stored as the JSON null). */
    @Test
    fun theKindFilterTellsAWithdrawalFromATransfer() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val (plain, out) = List(2) { UUID.randomUUID().toString() }
        fun snapshot(id: String, withdrawal: SafeWithdrawal?) =
            SafeSnapshot(id, "snapshot", "asset", "1", session.userId, "u", "", "h-$id", "2026-01-02T00:00:00Z", null, null, null, null, null, withdrawal, null)
        Executors.newSingleThreadExecutor().submit { MixinDatabase.getDatabase(app).safeSnapshotDao().insert(snapshot(plain, null), snapshot(out, SafeWithdrawal("w", "r"))) }.get()
        val intent = Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.AllTransactions)
        val page = (Screens.open(intent) as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) as AllTransactionsFragment
        // Each pass sets one kind and waits until, of the two ids, only the expected one is
        // listed. The withdrawal kind must give out, and the snapshot kind must give plain.
        for ((type, expected) in listOf(SnapshotType.withdrawal to out, SnapshotType.snapshot to plain)) {
            page.filterParams.type = type
            page.applyFilters()
            Screens.waitFor { page.snapshotList.map { it.snapshotId }.filter { it == plain || it == out } == listOf(expected) }
        }
    }

    /** A filter that matches nothing shows the empty line in the list's place, under the title (it sat at the page's foot, under the empty list). */
    @Test
    fun aFilterMatchingNothingShowsTheEmptyLineInTheListsPlace() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val intent = Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.AllTransactions)
        val page = (Screens.open(intent) as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) as AllTransactionsFragment
        // No snapshot was made before 1970-01-02.
        page.filterParams.endTime = 0L
        page.applyFilters()
        val root = page.requireView() as ViewGroup
        // Child 1 is the list and child 2 is the empty line. The wait ends when the empty line
        // appears, and the assertion then requires the list to be hidden.
        Screens.waitFor { root.getChildAt(2).visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(root.getChildAt(1).visibility, root.getChildAt(2).visibility))
    }

    /** The page left open lists a transfer's snapshot stored meanwhile (as KernelTransactionTask stores it, AccountApi). */
    @Test
    fun theOpenPageListsASnapshotStoredMeanwhile() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signInAndStore(app, "+1559" + (1000000..9999999).random())
        val (first, second) = List(2) { UUID.randomUUID().toString() }
        // Snapshots are stored through AccountApi.insertSnapshot rather than the DAO, and each
        // call blocks until its write is done.
        fun store(id: String) = Executors.newSingleThreadExecutor().submit {
            AccountApi(MixinDatabase.getDatabase(app)).insertSnapshot(id, session.userId, "u", "h-$id", "t-$id", "asset", "1", null, SafeSnapshotType.snapshot, null, null)
        }.get()
        store(first)
        val intent = Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.AllTransactions)
        val page = (Screens.open(intent) as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) as AllTransactionsFragment
        Screens.waitFor { page.snapshotList.any { it.snapshotId == first } }
        // This snapshot is stored only after the page shows the first one. The wait passes only if
        // the open page picks up rows written while it is displayed.
        store(second)
        Screens.waitFor { page.snapshotList.any { it.snapshotId == second } }
    }
}
