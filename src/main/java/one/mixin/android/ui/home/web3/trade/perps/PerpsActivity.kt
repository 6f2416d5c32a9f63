package one.mixin.android.ui.home.web3.trade.perps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import one.mixin.android.R
import one.mixin.android.ui.common.HiltHostActivity

/**
 * The perpetual-futures screen of one market. [show] starts it with the market's id, symbols and
 * icon and the place it was opened from. A leader's position named in "extra_leader_position_id"
 * is held in [leaderPosition] and dropped when the leader closes it. Its component is Hilt's
 * activity component, and its pages' view models (PerpsViewModel) come from Hilt's default factory.
 */
class PerpsActivity : HiltHostActivity() {
    val leaderPosition: MutableState<Any?> = mutableStateOf(null)

    fun marketId(): String = intent.getStringExtra(EXTRA_MARKET_ID).orEmpty()

    fun leaderPositionId(): String? = intent.getStringExtra(EXTRA_LEADER_POSITION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.container
        setContentView(container)
    }

    companion object {
        const val EXTRA_MARKET_ID = "extra_market_id"
        const val EXTRA_SYMBOL = "extra_symbol"
        const val EXTRA_DISPLAY_SYMBOL = "extra_display_symbol"
        const val EXTRA_ICON_URL = "extra_icon_url"
        const val EXTRA_FROM = "extra_from"
        const val EXTRA_LEADER_POSITION_ID = "extra_leader_position_id"

        @JvmStatic
        fun show(
            context: Context,
            marketId: String,
            symbol: String,
            displaySymbol: String,
            iconUrl: String,
            from: String? = null,
        ) {
            val intent = Intent(context, PerpsActivity::class.java).apply {
                putExtra(EXTRA_MARKET_ID, marketId)
                putExtra(EXTRA_SYMBOL, symbol)
                putExtra(EXTRA_DISPLAY_SYMBOL, displaySymbol)
                putExtra(EXTRA_ICON_URL, iconUrl)
                from?.let { putExtra(EXTRA_FROM, it) }
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
