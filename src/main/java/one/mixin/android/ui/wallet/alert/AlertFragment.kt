package one.mixin.android.ui.wallet.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.alert.vo.AlertAction
import one.mixin.android.ui.wallet.alert.vo.AlertStatus
import unnamed.MarketAlert
import unnamed.AlertViewModel2
import unnamed.FiatRateCache
import one.mixin.android.widget.TextRowAdapter
import one.mixin.android.widget.listPage

/**
 * The wallet's price alerts page: each coin that has alerts (its market's name and current price,
 * in the account's fiat currency) followed by its alerts (type, value, frequency, status), read
 * from the account's database and following it, after the alerts are refreshed from the API. Opened with coins ("args_coin_ids",
 * as a market's page opens it), it shows only theirs. A tap on an alert offers its actions.
 */
class AlertFragment : Fragment() {
    companion object {
        const val TAG = "AlertFragment"
        const val ARGS_COIN_IDS = "args_coin_ids"

        fun newInstance(coinIds: List<String>): AlertFragment =
            AlertFragment().apply { arguments = Bundle().apply { putStringArrayList(ARGS_COIN_IDS, ArrayList(coinIds)) } }
    }

    /** The coins whose alerts are shown; empty for all. */
    val coinIds: List<String> by lazy { arguments?.getStringArrayList(ARGS_COIN_IDS) ?: emptyList() }

    /** Built by the view-model component through the (Hilt) host's default factory. */
    val viewModel: AlertViewModel2 by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /** The rows shown (a coin, then its alerts), as the last read returned them. */
    var rows: List<String> = emptyList()
        private set

    /** True until the first refresh from the API has ended. */
    var refreshing = true
        private set

    /** The alert of each row (null for a coin's row). */
    private var rowAlerts: List<MarketAlert?> = emptyList()

    private val adapter = object : TextRowAdapter<String>({ it }) {
        override fun onBindViewHolder(holder: Holder, position: Int) {
            super.onBindViewHolder(holder, position)
            val alert = rowAlerts.getOrNull(position)
            holder.text.setOnClickListener(if (alert == null) null else View.OnClickListener { showActions(it, alert) })
        }
    }

    /**
     * The alert's actions, each AlertAction but the one its status makes pointless (a running
     * alert offers no resume, a paused one no pause), as the first commit's AlertActionsContent
     * lists them; edit needs the alert editor, which is not built, and is not offered.
     */
    private fun showActions(anchor: View, alert: MarketAlert) {
        val status = AlertStatus.valueOf(alert.status.uppercase())
        val menu = PopupMenu(anchor.context, anchor)
        for (action in AlertAction.entries) {
            if (action == AlertAction.EDIT) continue
            if ((status != AlertStatus.RUNNING || action != AlertAction.RESUME) && (status != AlertStatus.PAUSED || action != AlertAction.PAUSE)) {
                menu.menu.add(0, action.ordinal, action.ordinal, action.name.lowercase()).setOnMenuItemClickListener {
                    handleAlertAction(action, alert)
                    true
                }
            }
        }
        menu.show()
    }

    /** Runs [action] on the alert in the page's scope; the list follows the stored alerts. */
    fun handleAlertAction(action: AlertAction, alert: MarketAlert) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { viewModel.performAction(action, alert.alertId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return listPage(inflater, adapter) { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                runCatching { viewModel.refreshAlerts() }
                refreshing = false
            }
            val coinsFlow = if (coinIds.isEmpty()) viewModel.marketAlerts() else viewModel.marketAlerts(coinIds)
            coinsFlow.collect { coins ->
                val list = ArrayList<String>()
                val alerts = ArrayList<MarketAlert?>()
                for (coin in coins) {
                    list.add("${coin.name ?: coin.coinId} ${coin.currentPrice?.let { FiatRateCache.price(it) } ?: ""}".trim())
                    alerts.add(null)
                    for (alert in viewModel.alertsByCoin(coin.coinId).first()) {
                        // A price alert's value is stored in US dollars; it is shown as the coin's price is.
                        val value = if (alert.type.startsWith("price_")) FiatRateCache.price(alert.value) else alert.value
                        list.add("${alert.type} $value ${alert.frequency} ${alert.status}")
                        alerts.add(alert)
                    }
                }
                rows = list
                rowAlerts = alerts
                adapter.submit(list)
            }
        }
    }
}
