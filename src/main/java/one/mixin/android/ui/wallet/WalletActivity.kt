/*
 * Opens one wallet page in a plain FrameLayout container, picked by a parcelable Destination
 * carried in the launching intent. The companion's start builds that intent: it puts the
 * destination, then applies each caller's extras (token, market, address, flags). onCreate reads
 * the destination and its matching extra back, builds the page and commits it at once. A restored
 * instance skips that step. A destination whose needed extra is missing, or which has no branch
 * here, leaves the container empty.
 */
package one.mixin.android.ui.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import kotlinx.parcelize.Parcelize
import one.mixin.android.R
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.common.HiltHostActivity
import one.mixin.android.vo.market.MarketItem
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.web3.details.Web3TransactionsFragment

/**
 * The wallet's second-level screens. Callers pick the page with a [Destination] sent as the
 * "destination" extra; a token, market or address goes along as "args_token", "args_market" and
 * "args_address". The page is hosted in R.id.container. Its component is Hilt's activity component
 * over the application's graph, so Hilt pages (the wallet home's) can be hosted on it; its pages'
 * view models come from Hilt's default factory.
 */
class WalletActivity : HiltHostActivity() {
    /**
     * Parcelable so it can travel as an intent extra. Data objects compare by type, so a copy read
     * back from the intent still matches the plain branches in onCreate.
     */
    sealed class Destination : Parcelable {
        @Parcelize data object Transactions : Destination()

        @Parcelize data object AllTransactions : Destination()

        @Parcelize data class AllWeb3Transactions(val walletId: String?) : Destination()

        @Parcelize data object Web3Transactions : Destination()

        @Parcelize data object Hidden : Destination()

        @Parcelize data class Web3Hidden(val walletId: String?) : Destination()

        @Parcelize data object Search : Destination()

        @Parcelize data class SearchWeb3(val walletId: String?) : Destination()

        @Parcelize data object Deposit : Destination()

        @Parcelize data object Market : Destination()

        @Parcelize data object AddressBookAdd : Destination()

        @Parcelize data object AddressBookDetail : Destination()
    }

    /**
     * Read fresh from the intent on each access, and null when the extra is absent. The typed
     * getParcelableExtra exists only from API 33; older versions use the deprecated untyped form.
     */
    val destination: Destination?
        get() =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(EXTRA_DESTINATION, Destination::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(EXTRA_DESTINATION)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.container
        setContentView(container)
        // After recreation the fragment manager restores the page already in R.id.container, so
        // replacing it again is not needed.
        if (savedInstanceState != null) return
        val page =
            when (destination) {
                // Token pages yield null when no "args_token" was sent, and the elvis below then
                // returns without adding any page.
                Destination.Deposit -> token?.let { DepositFragment.newInstance(it) }
                Destination.Transactions -> token?.let { TransactionsFragment.newInstance(it) }
                // AllTransactions opens even without a token; its argument is then stored as null.
                Destination.AllTransactions -> AllTransactionsFragment().apply { arguments = Bundle().apply { putParcelable(AllTransactionsFragment.ARGS_TOKEN, token) } }
                Destination.Hidden -> HiddenAssetsFragment()
                is Destination.Web3Hidden -> Web3HiddenAssetsFragment.newInstance((destination as Destination.Web3Hidden).walletId)
                // The address extra exists only if show was given a non-empty one, so the page
                // receives null otherwise.
                Destination.Web3Transactions -> web3Token?.let { Web3TransactionsFragment.newInstance(it, intent.getStringExtra(ARGS_ADDRESS)) }
                Destination.Search -> WalletSearchFragment()
                is Destination.SearchWeb3 -> WalletSearchWeb3Fragment.newInstance((destination as Destination.SearchWeb3).walletId)
                Destination.Market -> market?.let { MarketDetailsFragment.newInstance(it, null, intent.getStringExtra(ARGS_FROM)) }
                else -> null
            } ?: return
        // commitNow attaches the page synchronously, before onCreate returns, rather than on a
        // later pass of the main loop.
        supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
    }

    /** The token sent as "args_token" by [showToken]. */
    val token: TokenItem?
        get() =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(ARGS_TOKEN, TokenItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(ARGS_TOKEN)
            }

    /** The market sent as "args_market" by [showMarket]. */
    val market: MarketItem?
        get() =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(ARGS_MARKET, MarketItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(ARGS_MARKET)
            }

    /** The web3 token sent as "args_token" by [show]. */
    val web3Token: Web3TokenItem?
        get() =
            if (Build.VERSION.SDK_INT >= 33) {
                // Shares the "args_token" key with token. Only the destination decides which of
                // the two types a page expects, so a TokenItem read here would not be the right
                // type.
                intent.getParcelableExtra(ARGS_TOKEN, Web3TokenItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(ARGS_TOKEN)
            }

    companion object {
        const val REQUEST_CODE = 0x1000
        const val EXTRA_DESTINATION = "destination"
        const val ARGS_TOKEN = "args_token"
        const val ARGS_MARKET = "args_market"
        const val ARGS_ADDRESS = "args_address"
        const val ARGS_FROM = "args_from"
        const val ARGS_FROM_WALLET_HOME = "args_from_wallet_home"

        private fun start(context: Context, destination: Destination, extras: Intent.() -> Unit) {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra(EXTRA_DESTINATION, destination)
            // The caller's extras are applied after the destination, so they add to the intent
            // rather than replace it.
            intent.extras()
            // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. Activity callers
            // open the page in their own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(activity: Activity, destination: Destination, fromWalletHome: Boolean) {
            start(activity, destination) { putExtra(ARGS_FROM_WALLET_HOME, fromWalletHome) }
        }

        @JvmStatic
        fun show(activity: Activity, token: Web3TokenItem, address: String?, destination: Destination) {
            start(activity, destination) {
                putExtra(ARGS_TOKEN, token)
                // A null or empty address is left out entirely, so both cases read back as null.
                if (!address.isNullOrEmpty()) putExtra(ARGS_ADDRESS, address)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun showToken(context: Context, token: TokenItem, destination: Destination = Destination.Transactions) {
            // With the default destination this opens the token's transactions page.
            start(context, destination) { putExtra(ARGS_TOKEN, token) }
        }

        @JvmStatic
        fun showMarket(context: Context, market: MarketItem, destination: Destination, from: String, fromWalletHome: Boolean) {
            start(context, destination) {
                // The cast selects putExtra's Parcelable overload, matching the getParcelableExtra
                // read in market.
                putExtra(ARGS_MARKET, market as Parcelable)
                putExtra(ARGS_FROM, from)
                putExtra(ARGS_FROM_WALLET_HOME, fromWalletHome)
            }
        }
    }
}
