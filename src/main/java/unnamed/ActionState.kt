package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A perps position row joined with its market's display columns (display_symbol, icon_url,
 * token_symbol, price_scale), as the perps position DAO's reads return it; the market columns are
 * null when the position's market has no row. The margin sheet gets it as "args_position".
 */
@Parcelize
data class ActionState(
    val positionId: String,  // position_id
    val marketId: String,  // market_id
    val side: String,  // side
    val quantity: String,  // quantity
    val entryPrice: String,  // entry_price
    val leverage: Int,  // leverage
    val settleAssetId: String?,  // settle_asset_id
    val botId: String?,  // bot_id
    val margin: String?,  // margin
    val openPayAmount: String?,  // open_pay_amount
    val openPayAssetId: String?,  // open_pay_asset_id
    val takeProfitPrice: String?,  // take_profit_price
    val stopLossPrice: String?,  // stop_loss_price
    val liquidationPrice: String?,  // liquidation_price
    val state: String?,  // state
    val markPrice: String?,  // mark_price
    val unrealizedPnl: String?,  // unrealized_pnl
    val roe: String?,  // roe
    val walletId: String?,  // wallet_id
    val createdAt: String?,  // created_at
    val updatedAt: String?,  // updated_at
    val displaySymbol: String?,  // markets.display_symbol
    val iconUrl: String?,  // markets.icon_url
    val tokenSymbol: String?,  // markets.token_symbol
    val priceScale: Int?,  // markets.price_scale
    val fundingAmount: String?,  // funding_amount
    val estimatedCloseFee: String?,  // estimated_close_fee
) : Parcelable
