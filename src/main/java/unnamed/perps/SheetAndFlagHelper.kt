/*
 * Builds a PerpsConfirmBottomSheetDialogFragment whose arguments Bundle carries the market fields
 * of a BadgeItem together with the order values passed in. Bits of num change some parameters
 * before they are stored: 64 takes the token symbol from item instead of symbol, 128 marks the
 * sheet as not adding to a position, and 256, 512 and 1024 replace the add position, leader
 * position id and liquidation price with null. The add-position id is written only when
 * MatchHelper3.isAddingToPosition accepts the final position, side and leverage.
 */
package unnamed.perps

import android.os.Bundle
import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment
import unnamed.ActionState as FormState
import unnamed.BadgeItem
import unnamed.MatchHelper3

/**
 * The perps confirm sheet's factory of the multi-role SheetAndFlagHelper (unnamed, left out): its
 * perps piece, built here under the same name for PerpsFailureDialogInvoker.
 */
object SheetAndFlagHelper {
    @JvmStatic
    fun newPerpsConfirmSheet(
        item: BadgeItem,
        isLong: Boolean,
        leverage: Int?,
        amount: String?,
        errorMessage: String,
        source: String,
        symbol: String?,
        addPosition: FormState?,
        leaderPositionId: String?,
        liquidationPrice: String?,
        num: Int,
    ): PerpsConfirmBottomSheetDialogFragment {
        val tokenSymbol: String? =
            if ((num and 64) != 0) {
                item.tokenSymbol
            } else {
                symbol
            }

        // True unless bit 128 is set; for example, num 192 (64 + 128) takes the item's token
        // symbol and stores false here.
        val isAddPosition = (num and 128) == 0
        val finalAddPosition: FormState? = if ((num and 256) != 0) null else addPosition
        val finalLeaderPositionId: String? = if ((num and 512) != 0) null else leaderPositionId
        val finalLiquidation: String? = if ((num and 1024) != 0) null else liquidationPrice

        return PerpsConfirmBottomSheetDialogFragment().apply {
            setArguments(
                Bundle().apply {
                    putString("args_market_symbol", item.displaySymbol)
                    putString("args_market_icon", item.iconUrl)
                    putBoolean("args_is_long", isLong)
                    // A null leverage is stored as 0, and on the next line a null amount is stored
                    // as an empty string, so these two keys are always present.
                    putInt("args_leverage", leverage?.toInt() ?: 0)
                    putString("args_amount", amount.orEmpty())
                    putString("args_entry_price", item.markPrice)
                    putInt("args_price_scale", item.priceScale)
                    putString("args_token_symbol", tokenSymbol)
                    putBoolean("args_is_add_position", isAddPosition)
                    putString("args_order_error", errorMessage)
                    putString("args_source", source)
                    putString("args_market_id", item.marketId)
                    putString("args_liquidation_price", finalLiquidation)
                    putString("leader_position_id", finalLeaderPositionId)

                    // The check sees the position after bit 256 has been applied; when it fails,
                    // args_add_position_id is left out of the bundle entirely.
                    if (MatchHelper3.isAddingToPosition(finalAddPosition, isLong, leverage)) {
                        putString("args_add_position_id", finalAddPosition?.positionId)
                    }
                }
            )
        }
    }
}
