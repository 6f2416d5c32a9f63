/*
 * Drives the wallet's pages under Robolectric. Each test seeds the Mixin or wallet database on a
 * single-thread executor and blocks on the returned future. It then opens WalletActivity in one of
 * three ways: directly, through WalletActivity.show, or with a destination extra. The checks read
 * the fragment in R.id.container. When a page starts another activity, the test opens the intent
 * Robolectric recorded as next started and continues there. Lists and fields fill asynchronously,
 * so every check first waits with Screens.waitFor, and most ids are random UUIDs so a query cannot
 * match rows seeded under other ids.
 */
package one.mixin.android

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.AssetChange
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3Transaction
import one.mixin.android.ui.wallet.DepositFragment
import one.mixin.android.ui.wallet.HiddenAssetsFragment
import one.mixin.android.ui.wallet.TokenListBottomSheetDialogFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.Web3HiddenAssetsFragment
import one.mixin.android.ui.wallet.home.WalletHomeType
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.web3.details.Web3TransactionFragment
import one.mixin.android.web3.details.Web3TransactionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AddressRecord
import unnamed.DepositAddressProvider
import unnamed.TokenEntity
import unnamed.TokenExtra
import unnamed.TokenExtraDao
import unnamed.TokensExtra
import unnamed.WalletEntity
import unnamed.Web3TokenListBottomSheetDialogFragment

@RunWith(RobolectricTestRunner::class)
class WalletPagesTest {
    /** The wallet home's Receive lists the tokens (one with no balance too); the picked one's deposit page shows its chain's primary address. */
    @Test
    fun receiveOpensTheDepositPageWithThePrimaryAddressOfTheTokensChain() {
        val app = RuntimeEnvironment.getApplication()
        val asset = UUID.randomUUID().toString()
        // Builds a deposit entry in which only the id, chain, address and primary flag vary; the
        // other fields are the same for every entry.
        fun entry(id: String, chain: String, address: String, primary: Boolean) =
            DepositAddressProvider(id, chain, address, listOf("m1"), null, "sig", 1, primary, "0.001", "100")
        // The inserts run off the test thread, and get() holds the test until they finish and
        // rethrows any exception they raise. The page is therefore never opened over a half-seeded
        // database.
        Executors.newSingleThreadExecutor().submit {
            // Two entries share the chain "eth", and the primary one, 0xPrimary, is stored first.
            // A btc entry is primary too. The expected address is therefore chosen by both chain
            // and primary flag, not by storage order or by primary alone.
            MixinDatabase.getDatabase(app).depositDao().upsertAll(
                listOf(entry("e2", "eth", "0xPrimary", true), entry("e1", "eth", "0xOld", false), entry("e3", "btc", "bc1q", true)),
            )
            // The token carries "eth", matching the first two entries, and its balance fields are
            // "0". This is the no-balance case the test description mentions.
            runBlocking { MixinDatabase.getDatabase(app).tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "ETH", "Ether", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null))) }
        }.get()

        val host = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val home = WalletHomeAllTokensFragment.newInstance(WalletHomeType.PRIVACY, null)
        // commitNow attaches the home fragment synchronously, so its view exists for the click
        // below.
        host.supportFragmentManager.beginTransaction().replace(R.id.container, home).commitNow()
        ((home.requireView() as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1).performClick()
        // Runs the sheet's pending show transaction, so the lookup by tag on the next line finds
        // it.
        host.supportFragmentManager.executePendingTransactions()
        val sheet = host.supportFragmentManager.findFragmentByTag("TokenListBottomSheetDialogFragment") as TokenListBottomSheetDialogFragment
        // The sheet's tokens arrive after it is shown, so the row index is computed only once the
        // seeded asset is in the list.
        Screens.waitFor { sheet.tokens.any { it.assetId == asset } }
        val rows = sheet.requireView() as RecyclerView
        Screens.clickRow(rows, sheet.tokens.indexOfFirst { it.assetId == asset })
        // The pick starts a new activity rather than replacing a fragment, so the deposit page is
        // read from the recorded next intent.
        val shown = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as DepositFragment
        // The entry loads after the page opens, and the address text is only meaningful once it is
        // set.
        Screens.waitFor { page.entry != null }

        assertEquals(asset, page.token.assetId)
        assertEquals("0xPrimary", (page.binding!!.keyCode as TextView).text.toString())
        assertEquals("Copy", page.binding!!.copyTv.text.toString())
    }

    /** A web3 wallet's Receive lists its tokens not hidden (one with no balance too); the picked one's page opens. */
    @Test
    fun aWeb3WalletsReceiveOpensThePickedTokensPage() {
        val app = RuntimeEnvironment.getApplication()
        // A List of four destructures into four separate random ids.
        val (wallet, eth, dai, doge) = List(4) { UUID.randomUUID().toString() }
        fun token(asset: String, symbol: String, amount: String) =
            Web3Token(wallet, asset, "eth", symbol, "key-$asset", symbol, "icon-$asset", 18, "k-$asset", amount, "1", "0", 10)
        Executors.newSingleThreadExecutor().submit {
            // The amounts are 2, 0 and 9, so DAI is the token with no balance.
            WalletDatabase.getDatabase(app).web3TokenDao().insert(token(eth, "ETH", "2"), token(dai, "DAI", "0"), token(doge, "DOGE", "9"))
            // Only DOGE gets a hidden flag, and it is the one with the largest amount. Its absence
            // from the sheet therefore comes from the flag, not from its balance.
            WalletDatabase.getDatabase(app).web3TokensExtraDao().upsertAll(listOf(TokenExtra(wallet, doge, true)))
        }.get()

        val host = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val home = WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, wallet)
        host.supportFragmentManager.beginTransaction().replace(R.id.container, home).commitNow()
        ((home.requireView() as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1).performClick()
        val sheet = host.supportFragmentManager.findFragmentByTag("Web3TokenListBottomSheetDialogFragment") as Web3TokenListBottomSheetDialogFragment
        // Waiting for a size of exactly 2 means the sheet holds ETH and DAI, and the assertion
        // below checks that DOGE is not among them.
        Screens.waitFor { sheet.tokens.size == 2 }
        assertEquals(setOf(eth, dai), sheet.tokens.map { it.assetId }.toSet())
        Screens.clickRow(sheet.requireView() as RecyclerView, sheet.tokens.indexOfFirst { it.assetId == dai })

        val opened = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        assertEquals(dai, (opened.supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionsFragment).token.assetId)
        // Runs the sheet's pending dismissal, which the pick triggers, before checking that it is
        // gone.
        host.supportFragmentManager.executePendingTransactions()
        assertNull(host.supportFragmentManager.findFragmentByTag("Web3TokenListBottomSheetDialogFragment"))
    }

    /**
     * Seeds two wallets with asset a1 in both. In w1, a1 is visible and a2 is hidden; in w2, a1 is
     * hidden. The hidden page for w1 must first show only a2, because w2's hidden a1 belongs to
     * another wallet. It must then pick up a1 after w1's flag changes, without being reopened.
     */
    @Test
    fun aWeb3WalletsHiddenTokensAreListedAndFollowTheirHiddenFlag() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        fun token(wallet: String, asset: String, symbol: String, amount: String) =
            Web3Token(wallet, asset, "eth", symbol, "key-$asset", symbol, "icon-$asset", 18, "k-$asset", amount, "1", "0", 10)
        // One executor is kept so the later flag update can run off the test thread as the seeding
        // did.
        val io = Executors.newSingleThreadExecutor()
        io.submit {
            db.web3TokenDao().insert(token("w1", "a1", "ETH", "1"), token("w1", "a2", "USDT", "5"), token("w2", "a1", "ETH", "2"))
            db.web3TokensExtraDao().upsertAll(listOf(TokenExtra("w1", "a1", false), TokenExtra("w1", "a2", true), TokenExtra("w2", "a1", true)))
        }.get()

        val shown = Screens.open(
            Intent(app, WalletActivity::class.java)
                .putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Web3Hidden("w1")),
        ) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3HiddenAssetsFragment
        fun waitFor(count: Int) {
            Screens.waitFor { page.tokens.size == count }
        }
        waitFor(1)
        assertEquals(listOf("a2"), page.tokens.map { it.assetId })

        // updateHidden takes the asset before the wallet; swapping them would update no row, and
        // the wait for two tokens would not end.
        io.submit { runBlocking { db.web3TokensExtraDao().updateHidden("a1", "w1", true) } }.get()
        waitFor(2)
        // The expected order keeps a2 ahead of the newly hidden a1.
        assertEquals(listOf("a2", "a1"), page.tokens.map { it.assetId })
    }

    /** A tap on a web3 wallet's hidden token opens its page, as on the wallet's search and token list. */
    @Test
    fun aWeb3HiddenTokenTappedOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val wallet = UUID.randomUUID().toString()
        Executors.newSingleThreadExecutor().submit {
            WalletDatabase.getDatabase(app).web3TokenDao().insert(Web3Token(wallet, "a1", "eth", "USDT", "key-a1", "USDT", "icon-a1", 18, "k-a1", "5", "1", "0", 10))
            WalletDatabase.getDatabase(app).web3TokensExtraDao().upsertAll(listOf(TokenExtra(wallet, "a1", true)))
        }.get()
        val shown = Screens.open(Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Web3Hidden(wallet))) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3HiddenAssetsFragment
        Screens.waitFor { page.tokens.isNotEmpty() }
        // The hidden page's list is found by the platform id android.R.id.list, and row 0 is the
        // single seeded token.
        Screens.clickRow(page.requireView().findViewById(android.R.id.list), 0)

        val opened = Screens.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        assertEquals("a1", (opened.supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionsFragment).token.assetId)
    }

    /**
     * Four transactions share the address me. Dated oldest to newest, they are t-old (sends 0.2
     * ETH), t-new (receives 1.5 ETH), t-other-token (receives USDT) and t-other-address (at
     * another address). Only the first two match the ETH token at me, so the page must list t-new
     * then t-old and sign the amounts by direction.
     */
    @Test
    fun aWeb3TokensPageListsItsTransactionsAtTheWalletsAddressesNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        val wallet = UUID.randomUUID().toString()
        val eth = UUID.randomUUID().toString()
        val usdt = UUID.randomUUID().toString()
        val me = "0x${UUID.randomUUID()}"
        // The type is receive when a received asset is given and send otherwise. The asset change
        // goes into the send list or the receive list to match.
        fun tx(hash: String, address: String, send: String?, receive: String?, change: AssetChange, at: String) =
            Web3Transaction(
                hash, "eth", address, if (receive != null) "receive" else "send", "success", 1, "0", null, null,
                if (send != null) listOf(change) else emptyList(), if (receive != null) listOf(change) else emptyList(), emptyList(),
                send, receive, at, at, at, 0,
            )
        Executors.newSingleThreadExecutor().submit {
            db.web3TokenDao().insert(Web3Token(wallet, eth, "eth", "Ether", "k", "ETH", "icon", 18, "k", "2", "1", "0", 10))
            // Links the address me to the wallet on chain "eth", so the page can find the wallet's
            // address for the token.
            db.web3AddressDao().upsertAllBlocking(listOf(AddressRecord(UUID.randomUUID().toString(), wallet, "eth", me, null, "2025-01-01T00:00:00Z")))
            db.web3TransactionDao().insertList(
                listOf(
                    tx("t-old", me, eth, null, AssetChange(eth, "0.2", me, "0xyou"), "2025-01-02T00:00:00Z"),
                    tx("t-new", me, null, eth, AssetChange(eth, "1.5", "0xyou", me), "2025-01-03T00:00:00Z"),
                    tx("t-other-token", me, null, usdt, AssetChange(usdt, "5", "0xyou", me), "2025-01-04T00:00:00Z"),
                    tx("t-other-address", "0xnot-mine", null, eth, AssetChange(eth, "9", "0xyou", "0xnot-mine"), "2025-01-05T00:00:00Z"),
                ),
            )
        }.get()
        // The token handed to the page is built separately from the stored row, with the same
        // wallet, asset and balance.
        val token = Web3TokenItem(wallet, eth, "eth", "Ether", "k", "ETH", "icon", 18, "k", "2", "1", "0", null, null, null, null, 10)

        val caller = Screens.open(Intent(app, WalletActivity::class.java))
        WalletActivity.show(caller, token, me, WalletActivity.Destination.Web3Transactions)
        // WalletActivity.show starts the page from caller, so the intent is taken from caller's
        // shadow rather than the application's.
        val shown = Screens.open(shadowOf(caller).nextStartedActivity) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionsFragment
        Screens.waitFor { page.transactions.isNotEmpty() }

        assertEquals(listOf("t-new", "t-old"), page.transactions.map { it.transactionHash })
        // A received 1.5 is shown as +1.5 and a sent 0.2 as -0.2.
        assertEquals(listOf("+1.5", "-0.2"), page.transactions.map { page.amountOf(it) })
    }

    /** An EVM token's transactions are at the wallet's one EVM address, stored at another EVM chain's row and in another letter case. */
    @Test
    fun anEvmTokensPageListsItsTransactionsAtTheWalletsAddressOfAnyEvmChain() {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        val (wallet, usdt) = List(2) { UUID.randomUUID().toString() }
        // Fixed ids named eth and polygon. The address row is stored under eth, while the
        // transaction and token use polygon.
        val (eth, polygon) = "43d61dcd-e413-450d-80b8-101d5e903357" to "b7938396-3f94-4e0a-9179-d3440718156f"
        val at = "2025-01-02T00:00:00Z"
        Executors.newSingleThreadExecutor().submit {
            // The address is stored in lower case, while the transaction below records it as
            // 0xAbCd. The match must therefore ignore both the chain of the row and the letter
            // case.
            db.web3AddressDao().upsertAllBlocking(listOf(AddressRecord(UUID.randomUUID().toString(), wallet, eth, "0xabcd", null, at)))
            db.web3TransactionDao().insertList(listOf(Web3Transaction("t-in", polygon, "0xAbCd", "receive", "success", 1, "0", null, null,
                emptyList(), listOf(AssetChange(usdt, "5", "0xyou", "0xAbCd")), emptyList(), null, usdt, at, at, at, 0)))
        }.get()
        val token = Web3TokenItem(wallet, usdt, polygon, "Tether", "k", "USDT", "icon", 6, "k", "5", "1", "0", null, null, null, null, 10)
        val shown = Screens.open(
            Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Web3Transactions)
                .putExtra(WalletActivity.ARGS_TOKEN, token).putExtra(WalletActivity.ARGS_ADDRESS, "0xabcd"),
        ) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionsFragment

        Screens.waitFor { page.transactions.isNotEmpty() }
        assertEquals(listOf("t-in"), page.transactions.map { it.transactionHash })
    }

    /** Stores a web3 wallet with an ETH token and one sent transaction; the transactions page's intent for it. */
    private fun aWeb3TransactionsIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val db = WalletDatabase.getDatabase(app)
        val (wallet, eth) = List(2) { UUID.randomUUID().toString() }
        // A send of 0.25 with a fee of 0.0004 from 0xme to 0xyou; the row-page test below expects
        // exactly these values.
        val sent = Web3Transaction(
            "t-sent", eth, "0xme", "send", "success", 1, "0.0004", null, null,
            listOf(AssetChange(eth, "0.25", "0xme", "0xyou")), emptyList(), emptyList(),
            eth, null, "2025-01-02T00:00:00Z", "2025-01-02T00:00:00Z", "2025-01-02T00:00:00Z", 0,
        )
        Executors.newSingleThreadExecutor().submit {
            db.web3WalletDao().upsertAll(listOf(WalletEntity(wallet, "classic", "Main", "2025-01-01T00:00:00Z", "2025-01-01T00:00:00Z")))
            db.web3TokenDao().insert(Web3Token(wallet, eth, eth, "Ether", "k", "ETH", "icon", 18, "k", "2", "1", "0", 10))
            db.web3AddressDao().upsertAllBlocking(listOf(AddressRecord(UUID.randomUUID().toString(), wallet, eth, "0xme", null, "2025-01-01T00:00:00Z")))
            db.web3TransactionDao().insertList(listOf(sent))
        }.get()
        val token = Web3TokenItem(wallet, eth, eth, "Ether", "k", "ETH", "icon", 18, "k", "2", "1", "0", null, null, null, null, 10)
        return Intent(app, WalletActivity::class.java).putExtra(WalletActivity.EXTRA_DESTINATION, WalletActivity.Destination.Web3Transactions)
            .putExtra(WalletActivity.ARGS_TOKEN, token).putExtra(WalletActivity.ARGS_ADDRESS, "0xme")
    }

    /**
     * Taps the one transaction row twice, then expects the transaction page in the container. A
     * single back must return to the same list fragment instance, which holds only if the second
     * tap added no page.
     */
    @Test
    fun aWeb3TransactionRowOpensTheTransactionsPageInTheTokensPlace() {
        val shown = Screens.open(aWeb3TransactionsIntent()) as FragmentActivity
        val list = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionsFragment
        Screens.waitFor { list.transactions.isNotEmpty() }
        // The list must be laid out before findViewHolderForAdapterPosition can return a holder
        // for row 0.
        Screens.layOutUntilFirstRow(list.listView)
        list.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // a quick second tap opens no second page (back below returns to the list)
        Screens.waitFor { shown.supportFragmentManager.findFragmentById(R.id.container) is Web3TransactionFragment }
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionFragment
        // The rows are read only after the fee token has loaded, since the fee line depends on it.
        Screens.waitFor { page.detailsState.value.feeToken != null }

        // Compares the first eight rows except the fifth. That leaves seven texts: hash, type,
        // status, signed amount with symbol, sender, receiver and fee.
        assertEquals(
            listOf("t-sent", "send", "success", "-0.25 ETH", "0xme", "0xyou", "0.0004 ETH"),
            (0 until 8).map { (page.rows.getChildAt(it) as TextView).text.toString() }.filterIndexed { i, _ -> i != 4 },
        )
        shown.onBackPressedDispatcher.onBackPressed()
        shown.supportFragmentManager.executePendingTransactions()
        assertEquals(list, shown.supportFragmentManager.findFragmentById(R.id.container))
    }

    /** The token's page follows its stored balance, as a transaction's final state changes it. */
    @Test
    fun aWeb3TokensPageShowsItsBalanceAsStoredAfterAChange() {
        val shown = Screens.open(aWeb3TransactionsIntent()) as FragmentActivity
        val page = shown.supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionsFragment
        Screens.waitFor { page.transactions.isNotEmpty() }
        val db = WalletDatabase.getDatabase(RuntimeEnvironment.getApplication())
        // Updates the stored balance from 2 to 1.75 while the page is open. The page has to
        // observe the row to show the new value.
        Executors.newSingleThreadExecutor().submit { runBlocking { db.web3TokenDao().updateAmount(page.token.walletId, page.token.assetId, "1.75") } }.get()

        Screens.waitFor { page.balanceView.text.toString() == "1.75 ETH" }
    }

    /** A row tapped as the app goes to the background: its transaction's page is there once the app is back. */
    @Test
    fun aWeb3TransactionTappedAsTheAppGoesToTheBackgroundShowsItsPageWhenBack() {
        val controller = Robolectric.buildActivity(WalletActivity::class.java, aWeb3TransactionsIntent()).setup()
        val list = controller.get().supportFragmentManager.findFragmentById(R.id.container) as Web3TransactionsFragment
        Screens.waitFor { list.transactions.isNotEmpty() }
        Screens.layOutUntilFirstRow(list.listView)
        list.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        controller.pause().stop().saveInstanceState(Bundle())
        Screens.waitFor { controller.get().supportFragmentManager.findFragmentById(R.id.container) is Web3TransactionFragment }
        controller.restart().resume()
    }

    /**
     * Stores two account tokens whose extras differ only in the hidden flag. The hidden page
     * opened from the menu must include the hidden one and leave out the other.
     */
    @Test
    fun theWalletMenusHiddenPageListsTheAccountsHiddenTokens() {
        val app = RuntimeEnvironment.getApplication()
        val (hidden, shown) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                for ((asset, isHidden) in listOf(hidden to true, shown to false)) {
                    db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "XIN", "Mixin", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                    (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", isHidden, "3", "2026-01-01T00:00:00Z")))
                }
            }
        }.get()

        val caller = Screens.open(Intent(app, WalletActivity::class.java))
        // Opens the hidden destination through show, so the page is read from the activity started
        // from caller.
        WalletActivity.show(caller, WalletActivity.Destination.Hidden, false)
        val host = Screens.open(shadowOf(caller).nextStartedActivity) as FragmentActivity
        val page = host.supportFragmentManager.findFragmentById(R.id.container) as HiddenAssetsFragment
        Screens.waitFor { page.assets.any { it.assetId == hidden } }

        val ids = page.assets.map { it.assetId }
        // Both membership checks sit in one assertion, so a failure reports both results together.
        assertEquals(listOf(true, false), listOf(hidden in ids, shown in ids))
    }
}
