/*
 * Binds one token to a price row and, when a popup asset id is given, switches the row to popup
 * styling.
 */
package unnamed

import androidx.core.view.isGone
import androidx.core.view.isVisible
import one.mixin.android.vo.safe.TokenItem

class TokenViewHolder(
    binding: ListItemBinding,
) : PriceRowViewHolder(binding) {
    /**
     * viewType is accepted but not used.
     */
    constructor(binding: ListItemBinding, viewType: Int) : this(binding)

    fun bind(
        asset: TokenItem,
        callback: TokenCallback?,
        popupAssetId: String?,
    ) {
        // The balance is passed to the row as its hex form.
        bindRow(
            asset.assetId,
            asset.name,
            asset.symbol,
            asset.iconUrl,
            asset.chainId,
            asset.chainName,
            asset.balance.toHex(),
            asset.priceUsd,
            asset.changeUsd,
            asset.valueUsd,
            asset.amount,
            asset.destination,
        )

        with(binding) {
            // With a popup id, status and subtitle are hidden and the icon shows only on the
            // matching asset's row; without one, status shows and subtitle keeps its earlier
            // visibility.
            statusText.isGone = popupAssetId != null
            if (popupAssetId != null) {
                subtitleText.isGone = true
            }
            iconImage.isVisible = asset.assetId == popupAssetId
        }
        // A null callback leaves the click doing nothing.
        itemView.setOnClickListener { callback?.onClick(asset) }
    }
}
