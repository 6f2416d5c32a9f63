package one.mixin.android.ui.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.vo.market.MarketItem
import one.mixin.android.widget.TitleView
import java.time.Instant
import unnamed.BaseJobInjector
import unnamed.FavoriteToggleListener
import unnamed.FiatRateCache
import unnamed.MarketArgumentProvider
import unnamed.MarketFavorite
import unnamed.OnClickAdapter
import unnamed.RouteService
import unnamed.defaultSharedPreferences

/**
 * A market's page (WalletActivity's Destination.Market): its name, price and 24h change. It shows
 * the market it is opened with ("args_market") and fetches the market anew from the route service
 * by its asset ("args_asset_id", else the market's first asset), stores it in the markets table and
 * shows the stored row. "args_market_source" names the opener ("markets_list" when absent). Its
 * alert button's icon tells whether the market's coin has price alerts; a tap opens them. Its
 * favorite button's icon tells whether the market is favored; a tap turns that over. Its title
 * bar's back arrow leaves the page.
 */
class MarketDetailsFragment : Fragment() {
    companion object {
        const val ARGS_MARKET = "args_market"
        const val ARGS_ASSET_ID = "args_asset_id"
        const val ARGS_MARKET_SOURCE = "args_market_source"
        private const val STATE_SHOWN = "state_shown"

        /** The delegated properties, as the argument lazies' provider reads them. */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(MarketDetailsFragment::market, MarketDetailsFragment::assetId)

        fun newInstance(market: MarketItem, assetId: String?, source: String?): MarketDetailsFragment =
            MarketDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_MARKET, market)
                    putString(ARGS_ASSET_ID, assetId)
                    putString(ARGS_MARKET_SOURCE, source)
                }
            }
    }

    private val component get() = (requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
    private val database by lazy { component.mixinDatabase() }
    private val routeService by lazy { component.routeServiceProvider.get() as RouteService }

    private val market: MarketItem by lazy(@Suppress("UNCHECKED_CAST") (MarketArgumentProvider(this, 0) as () -> MarketItem))
    private val assetId: String? by lazy(@Suppress("UNCHECKED_CAST") (MarketArgumentProvider(this, 1) as () -> String?))

    /** The market shown: the one opened with until a refresh stores a newer one. */
    private var shown: MarketItem? = null

    /** True while a refresh from the API runs (the first starts with the view). */
    var refreshing = false
        private set

    private var refreshJob: Job? = null
    private lateinit var nameView: TextView
    private lateinit var priceView: TextView
    private lateinit var changeView: TextView
    lateinit var alertButton: FrameLayout
        private set
    lateinit var alertIcon: ImageView
        private set
    lateinit var favoriteButton: FrameLayout
        private set
    lateinit var favoriteIcon: ImageView
        private set

    fun T0(): Bundle = requireArguments()

    fun U0(): Context = requireContext()

    fun getMarketItem(): MarketItem = shown ?: market

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context)
        page.orientation = LinearLayout.VERTICAL
        // The first commit's page has a back button (MarketShareClickListener kind 0 presses back); its title bar's arrow leaves the page, as the other pages' arrows do.
        val title = TitleView(inflater.context)
        title.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        page.addView(title)
        nameView = TextView(inflater.context)
        priceView = TextView(inflater.context)
        changeView = TextView(inflater.context)
        page.addView(nameView)
        page.addView(priceView)
        page.addView(changeView)
        // Each button's word beside its icon (a placeholder square whose colour tells its state).
        fun word(res: Int) = TextView(inflater.context).apply { setText(res); setPaddingRelative((32 * resources.displayMetrics.density).toInt(), 0, 0, 0) }
        alertButton = FrameLayout(inflater.context)
        alertIcon = ImageView(inflater.context)
        alertButton.addView(alertIcon)
        alertButton.addView(word(R.string.Alert))
        page.addView(alertButton)
        favoriteButton = FrameLayout(inflater.context)
        favoriteIcon = ImageView(inflater.context)
        favoriteButton.addView(favoriteIcon)
        favoriteButton.addView(word(R.string.Favorite))
        page.addView(favoriteButton)
        return page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated page (rotation) shows the market it last showed (a favored flag turned over), not the one it was opened with.
        if (shown == null && savedInstanceState != null) shown = BundleCompat.getParcelable(savedInstanceState, STATE_SHOWN, MarketItem::class.java)
        show(getMarketItem())
        refresh(false)
        database.marketAlertDao().observeHasAlertForCoin(getMarketItem().coinId).observe(viewLifecycleOwner) { enabled ->
            alertIcon.setImageResource(if (enabled == true) 2131231881 else 2131231880)
            alertButton.setOnClickListener(OnClickAdapter(this, view, 0))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_SHOWN, shown)
    }

    /** The page's text: name, symbol, price (in the account's fiat currency) and 24h change. */
    fun texts(): List<String> = listOf(nameView.text.toString(), priceView.text.toString(), changeView.text.toString())

    private fun show(item: MarketItem) {
        nameView.text = "${item.name} ${item.symbol}"
        priceView.text = FiatRateCache.price(item.currentPrice)
        changeView.text = "${item.priceChangePercentage24h}%"
        // A rise (zero counts) is green and a fall red; "pref_quote_color" swaps them, as the theme's rise/fall colours are swapped elsewhere.
        item.priceChangePercentage24h.toBigDecimalOrNull()?.let {
            val green = (it.signum() >= 0) != requireContext().defaultSharedPreferences().getBoolean("pref_quote_color", false)
            changeView.setTextColor(if (green) 0xFF00B86B.toInt() else 0xFFF55666.toInt())
        }
        val isAddedToTop = item.isFavored == true
        favoriteIcon.setImageResource(if (isAddedToTop) 2131231882 else 2131231881)
        favoriteButton.setOnClickListener(FavoriteToggleListener(this, requireView(), 0))
    }

    /** Stores the shown market's favored flag turned over (as the markets list's star does) and shows the stored market. */
    fun toggleFavored() {
        val item = getMarketItem()
        viewLifecycleOwner.lifecycleScope.launch {
            val stored = withContext(Dispatchers.IO) {
                database.marketFavoredDao().insert(MarketFavorite(item.coinId, item.isFavored != true, Instant.now().toString()))
                database.marketDao().findMarketItem(item.coinId)
            }
            if (stored != null) {
                shown = stored
                show(stored)
            }
        }
    }

    /**
     * Fetches the market of the page's asset and shows it as stored. A refresh still running is
     * kept unless [force]; without an asset nothing is fetched.
     */
    fun refresh(force: Boolean) {
        if (refreshJob?.isActive == true) {
            if (!force) return
            refreshJob?.cancel()
        }
        val asset = assetId ?: market.assetIds?.firstOrNull() ?: return
        refreshing = true
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                val fetched = routeService.market(asset).data()
                if (fetched != null) {
                    val stored = withContext(Dispatchers.IO) {
                        database.marketDao().upsertList(listOf(fetched))
                        database.marketDao().findMarketItem(fetched.coinId)
                    }
                    if (stored != null) {
                        shown = stored
                        show(stored)
                    }
                }
            }
            refreshing = false
        }
    }
}
