package one.mixin.android.db.web3.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A [Web3Token] row joined with its chain (icon, name, symbol) and its extra row (hidden). The
 * DAO reads the columns by name and passes them in this order; [balance] holds the token's
 * amount column.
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
    val balance: String,
    val priceUsd: String,
    val changeUsd: String,
    val chainIconUrl: String?,
    val chainName: String?,
    val chainSymbol: String?,
    var hidden: Boolean?,
    val level: Int,
) : Parcelable
