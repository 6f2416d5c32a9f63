package one.mixin.android.db.web3.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A web3 wallet token as the wallet DAO queries read it: a `tokens` row (see [Web3Token]) joined
 * with its chain (icon, name, symbol) and tokens_extra (hidden). The constructor takes the values
 * in the order the cursor readers pass them.
 */
@Parcelize
data class Web3TokenItem(
    val walletId: String,
    val assetId: String,
    val chainId: String,
    val name: String,
    val assetKey: String,
    val symbol: String,
    val iconUrl: String,
    val precision: Int,
    val kernelAssetId: String,
    val amount: String,
    val priceUsd: String,
    val changeUsd: String,
    val chainIconUrl: String?,
    val chainName: String?,
    val chainSymbol: String?,
    var hidden: Boolean?,
    val level: Int,
) : Parcelable {
    /** The amount of this token the wallet holds. */
    val balance: String
        get() = amount
}
