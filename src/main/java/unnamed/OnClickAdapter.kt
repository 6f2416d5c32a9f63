package unnamed

import android.view.View
import one.mixin.android.ui.wallet.MarketDetailsFragment
import one.mixin.android.ui.wallet.alert.AlertFragment

/**
 * The market page's alert button (kind 0): opens the price alerts page for the page's market coin
 * over the page's container, back returning to the market.
 */
class OnClickAdapter(val fragment: MarketDetailsFragment, val view: View, val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View?) {
        val coinId = fragment.getMarketItem().coinId
        // One page: a second tap finds the page the first added (its transaction run first) and stacks no second one.
        fragment.parentFragmentManager.executePendingTransactions()
        if (fragment.parentFragmentManager.findFragmentByTag(AlertFragment.TAG) != null) return
        fragment.parentFragmentManager.beginTransaction()
            .replace((view.parent as View).id, AlertFragment.newInstance(listOf(coinId)), AlertFragment.TAG)
            .addToBackStack(null)
            .commit()
    }
}
