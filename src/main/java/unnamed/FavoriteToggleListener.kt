package unnamed

import android.view.View
import one.mixin.android.ui.wallet.MarketDetailsFragment

/** The market page's favorite button (kind 0): turns the shown market's favored flag over. */
class FavoriteToggleListener(val fragment: MarketDetailsFragment, val view: View, val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.toggleFavored()
    }
}
