/*
 * Robolectric tests of the wallet's token page and the wallet tab's title menu. Each test stores
 * its data in the Room database on a worker thread and waits for it before opening any screen. It
 * then opens activities through the `Screens` helper and polls with `Screens.waitFor`, because
 * lists and balances load asynchronously. The first and last tests sign in and reach the wallet
 * tab from `MainActivity`. The other two open the token page directly with
 * `WalletActivity.showToken`. Dialog options are found by walking the dialog's view tree for
 * clickable `TextView`s.
 */
package one.mixin.android

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.WalletSetupHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.SafeSnapshot
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra
import one.mixin.android.vo.safe.TokenItem

/** A tap on a token of the wallet tab's list opens its page: its balance and stored snapshots, newest first. */
@RunWith(RobolectricTestRunner::class)
class TokenTransactionsTest : BackendTest() {
    @Test
    fun aTokenOfTheWalletTabOpensItsSnapshotsNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        // A random seven-digit suffix gives each run its own account, e.g. "+15591234567".
        val session = BackendTest.signIn("+1559" + (1000000..9999999).random())
        BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
        val asset = UUID.randomUUID().toString()
        val other = UUID.randomUUID().toString()
        // Only the id, the asset, the amount and the time vary per snapshot; the user, the type
        // and the derived "u-"/"h-" fields are fixed.
        fun snapshot(id: String, assetId: String, amount: String, at: String) =
            SafeSnapshot(id, "snapshot", assetId, amount, session.userId, "u-$id", "", "h-$id", at, null, null, null, null, null, null, null)
        val db = MixinDatabase.getDatabase(app)
        // The writes run off the main thread, and `get()` blocks until they finish, so the screen
        // opened afterwards already finds the token, its balance and its snapshots.
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                // The "3" stored in `TokensExtra` is the balance the page later shows as "3 XIN".
                db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "3", "2026-01-01T00:00:00Z")))
            }
            // "s-new" (Jan 3) must come before "s-old" (Jan 2), and "s-other" belongs to another
            // asset, so the page should list exactly two snapshots.
            db.safeSnapshotDao().insert(
                snapshot("s-old", asset, "-1", "2026-01-02T00:00:00Z"),
                snapshot("s-new", asset, "4", "2026-01-03T00:00:00Z"),
                snapshot("s-other", other, "9", "2026-01-04T00:00:00Z"),
            )
        }.get()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        // The selected item has to be the one that shows `WalletSetupHost`, since the next lookups
        // cast to it.
        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
        // Idling the main looper runs the pending fragment transaction, so the tag lookups below
        // find the fragments.
        ShadowLooper.idleMainLooper()
        val wallet = home.supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost
        val tokens = wallet.childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) as WalletHomeAllTokensFragment
        // The token list fills asynchronously, so the row index can only be taken once the asset
        // is present.
        Screens.waitFor { tokens.assetList.any { it.assetId == asset } }

        // This assumes the list is the second child of the fragment's root view; a layout change
        // breaks the cast.
        val list = (tokens.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        // The row is chosen by its position in `assetList`, which assumes the adapter shows rows
        // in the same order.
        Screens.clickRow(list, tokens.assetList.indexOfFirst { it.assetId == asset })
        // Started intents are drained until the one for `WalletActivity`; `first` throws if the
        // queue runs out first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WalletActivity::class.java.name }
        val shown = Screens.open(started) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment
        Screens.waitFor { page.snapshotList.isNotEmpty() }

        assertEquals("3 XIN", page.balanceView.text.toString())
        // The page's title bar leaves room for its balance and list (a bar sized by its content took the whole page).
        assertTrue(page.balanceView.height > 0 && page.balanceView.bottom <= page.requireView().height)
        // Only this asset's snapshots appear, newest first.
        assertEquals(listOf("s-new", "s-old"), page.snapshotList.map { it.snapshotId })

        // A balance stored while the page is open shows in its header.
        Executors.newSingleThreadExecutor().submit { runBlocking { (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "7", "2026-01-05T00:00:00Z"))) } }.get()
        Screens.waitFor { page.balanceView.text.toString() == "7 XIN" }
    }

    @Test
    fun theTokenPagesOptionsHideTheTokenAndShowItAgain() {
        val app = RuntimeEnvironment.getApplication()
        val asset = UUID.randomUUID().toString()
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "3", "2026-01-01T00:00:00Z")))
            }
        }.get()
        // `!!` fails the test at once if the stored token cannot be read back as a `TokenItem`.
        WalletActivity.showToken(app, Executors.newSingleThreadExecutor().submit<TokenItem?> { runBlocking { db.tokenDao().findAssetDetailById(asset) } }.get()!!)
        val shown = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment
        // Checks visibility through the visible-balance query rather than the page, so the
        // database state itself is verified.
        fun listed() = Executors.newSingleThreadExecutor().submit<Boolean> { runBlocking { db.tokenDao().findVisibleBalanceAssets().any { it.assetId == asset } } }.get()

        // The order matters: the first pass hides the token (the option reads Hide), and only then
        // does the second pass expect Show and unhide it.
        for ((row, hidden) in listOf(R.string.Hide_Asset to true, R.string.Show_Asset to false)) {
            (page.requireView() as ViewGroup).getChildAt(0).let { (it as one.mixin.android.widget.TitleView).rightIb.performClick() }
            ShadowLooper.idleMainLooper()
            // Recursively yields a view and then each of its descendants, depth first.
            fun views(v: android.view.View): Sequence<android.view.View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
            // `single` fails if the dialog has no clickable text option or more than one.
            val option = views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.hasOnClickListeners() }
            assertEquals(app.getString(row), option.text.toString())
            option.performClick()
            // Both the stored state and the page's own copy of the asset must change before the
            // next pass.
            Screens.waitFor { listed() != hidden && page.asset().hidden == hidden }
        }
    }

    /** A token with no tokens_extra row (the wallet search lists such tokens) is hidden too: its page's Hide gives it a row. */
    @Test
    fun aTokenWithoutAnExtraRowIsHiddenByItsPagesOptions() {
        val app = RuntimeEnvironment.getApplication()
        val asset = UUID.randomUUID().toString()
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            // No `TokensExtra` row is stored, so the hide has no existing row to update.
            runBlocking { db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null))) }
        }.get()
        WalletActivity.showToken(app, Executors.newSingleThreadExecutor().submit<TokenItem?> { runBlocking { db.tokenDao().findAssetDetailById(asset) } }.get()!!)
        val shown = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as TransactionsFragment
        (page.requireView() as ViewGroup).getChildAt(0).let { (it as one.mixin.android.widget.TitleView).rightIb.performClick() }
        ShadowLooper.idleMainLooper()
        fun views(v: android.view.View): Sequence<android.view.View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
        // The only clickable option is tapped without checking its label; here it is expected to
        // hide.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.hasOnClickListeners() }.performClick()

        // The page's asset turning hidden shows that the hide created the missing row.
        Screens.waitFor { page.asset().hidden == true }
    }

    @Test
    fun theWalletTabsTitleOpensTheMenuWhoseRowsOpenTheHiddenTokensAndAllTransactions() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signIn("+1559" + (1000000..9999999).random())
        BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
        ShadowLooper.idleMainLooper()
        val wallet = home.supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost
        // The title is the first child of the first child of the wallet tab's root view.
        val title = ((wallet.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)

        fun views(v: android.view.View): Sequence<android.view.View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
        // The menu is reopened for each row, because tapping a row closes the dialog and starts an
        // activity.
        val opened = listOf(R.string.Hidden_Assets, R.string.All_Transactions).map { row ->
            title.performClick()
            ShadowLooper.idleMainLooper()
            // Rows are matched by their text, so a changed string resource breaks the lookup.
            views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == app.getString(row) }.performClick()
            generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WalletActivity::class.java.name }
                .getParcelableExtra<WalletActivity.Destination>(WalletActivity.EXTRA_DESTINATION)
        }

        // Each row must start `WalletActivity` with its own destination, in menu order.
        assertEquals(listOf(WalletActivity.Destination.Hidden, WalletActivity.Destination.AllTransactions), opened)
    }
}
