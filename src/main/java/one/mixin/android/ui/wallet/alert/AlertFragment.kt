package one.mixin.android.ui.wallet.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import one.mixin.android.widget.TitleView
import unnamed.AlertViewModel2

/**
 * The wallet's price alerts page: each coin that has alerts (its market's name and current price)
 * followed by its alerts (type, value, frequency, status), read from the account's database and
 * following it, after the alerts are refreshed from the API.
 */
class AlertFragment : Fragment() {
    companion object {
        const val TAG = "AlertFragment"
    }

    /** Built by the view-model component through the (Hilt) host's default factory. */
    val viewModel: AlertViewModel2 by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /** The rows shown (a coin, then its alerts), as the last read returned them. */
    var rows: List<String> = emptyList()
        private set

    /** True until the first refresh from the API has ended. */
    var refreshing = true
        private set

    private val adapter = RowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val title = TitleView(context)
        title.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                runCatching { viewModel.refreshAlerts() }
                refreshing = false
            }
            viewModel.marketAlerts().collect { coins ->
                val list = ArrayList<String>()
                for (coin in coins) {
                    list.add("${coin.name ?: coin.coinId} ${coin.currentPrice ?: ""}".trim())
                    for (alert in viewModel.alertsByCoin(coin.coinId).first()) {
                        list.add("${alert.type} ${alert.value} ${alert.frequency} ${alert.status}")
                    }
                }
                rows = list
                adapter.submit(list)
            }
        }
    }

    private class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        private var items: List<String> = emptyList()

        fun submit(list: List<String>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = items[position]
        }

        override fun getItemCount(): Int = items.size
    }
}
