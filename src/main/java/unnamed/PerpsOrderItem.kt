package unnamed

import androidx.room.Embedded

/**
 * A perps order row joined with its market's display columns (display_symbol, icon_url,
 * token_symbol, price_scale), as the perps order DAO's reads return it; the market columns are
 * null when the order's market has no row.
 */
data class PerpsOrderItem(
    @Embedded val order: PerpsOrder,  // perps_orders.*
    val displaySymbol: String?,  // markets.display_symbol
    val iconUrl: String?,  // markets.icon_url
    val tokenSymbol: String?,  // markets.token_symbol
    val priceScale: Int?,  // markets.price_scale
)
