package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.api.MixinResponseException
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.market.MarketItem

/**
 * The home screen's markets tab (tag "MarketFragment", as the home tab handlers look it up): the
 * markets of the account's database that trade (MarketDao's observed markets with volume, most
 * traded first), each with its favored flag; the markets are fetched from the API (RouteService's
 * markets, stored by MarketDao) when the view opens with none stored, and when the tab is chosen again. A row's star stores the opposite favored flag
 * through MarketFavoredDao; a row opens the market's page (WalletActivity's Destination.Market).
 * The list follows the database.
 */
class MarketFragment : Fragment() {
    companion object {
        const val TAG = "MarketFragment"
    }

    /** The app's graph, which holds the account's database and the route service. */
    private val component get() = (requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector

    private val database by lazy { component.mixinDatabase() }

    /** The account's markets DAO (as [BalanceSyncJob] reads it). */
    val marketDao: MarketDao get() = database.marketDao()
    private val routeService by lazy { component.routeServiceProvider.get() as RouteService }

    /** The markets shown, as the last read of the database returned them. */
    var markets: List<MarketItem> = emptyList()
        private set

    /** True while a refresh from the API runs (the first starts with the view). */
    var refreshing = true
        private set

    private var refreshJob: Job? = null
    private lateinit var list: RecyclerView
    private val adapter = MarketAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        // An id, so the list's scrolled place is saved with the page (a rotation, the process's end), put back
        // once the markets are read again (not on the first, empty layout).
        list.id = R.id.recycler_view
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh(first = true)
        viewLifecycleOwner.lifecycleScope.launch {
            database.marketDao().observeMarketsWithVolume().collect {
                markets = it
                adapter.submit(it)
            }
        }
    }

    /** Called by the home tabs when the markets tab is chosen again: the markets are fetched anew. */
    fun onTabSelected() {
        if (view != null) refresh()
    }

    /** The first refresh of a view fetches only when no market is stored ([BalanceSyncJob]). */
    private fun refresh(first: Boolean = false) {
        if (refreshJob?.isActive == true) return
        refreshing = true
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            if (first) BalanceSyncJob(BalanceRepository(this@MarketFragment)).run() else runCatching { refreshMarkets() }
            refreshing = false
        }
    }

    /** Fetches the markets through the API and stores them. */
    suspend fun refreshMarkets() {
        val response = routeService.markets()
        val failure = response.error()
        if (failure != null) throw MixinResponseException(failure.code, failure.description)
        val fetched = response.data() ?: return
        withContext(Dispatchers.IO) { database.marketDao().upsertList(fetched) }
    }

    /** Stores the market's favored flag turned over. */
    fun toggleFavored(item: MarketItem) {
        lifecycleScope.launch(Dispatchers.IO) {
            database.marketFavoredDao().insert(MarketFavorite(item.coinId, item.isFavored != true, Instant.now().toString()))
        }
    }

    /** The row's text: name, symbol, price (in the account's fiat currency) and, for a favored market, a star. */
    fun rowText(item: MarketItem): String =
        "${item.name} ${item.symbol} ${FiatRateCache.price(item.currentPrice)}" + if (item.isFavored == true) " \u2605" else ""

    private inner class MarketAdapter : RecyclerView.Adapter<MarketAdapter.Holder>() {
        inner class Holder(row: LinearLayout, val text: TextView, val star: TextView) : RecyclerView.ViewHolder(row)

        private var items: List<MarketItem> = emptyList()

        fun submit(list: List<MarketItem>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val row = LinearLayout(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val text = TextView(parent.context)
            val star = TextView(parent.context)
            row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(star, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return Holder(row, text, star)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.text.text = rowText(item)
            holder.star.text = if (item.isFavored == true) "\u2605" else "\u2606"
            holder.star.setOnClickListener { toggleFavored(item) }
            holder.itemView.setOnClickListener { WalletActivity.showMarket(requireActivity(), item, WalletActivity.Destination.Market, "markets_list", false) }
        }

        override fun getItemCount(): Int = items.size
    }
}
