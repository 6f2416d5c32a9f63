package one.mixin.android.vo.safe

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize
import one.mixin.android.vo.WithdrawalMemoPossibility

/**
 * A token row joined with its chain and its extra (balance, hidden) row. The DAO queries select
 * the columns in this order: assetId, symbol, name, iconUrl, balance, priceBtc, priceUsd, chainId,
 * changeUsd, changeBtc, hidden, confirmations, chainIconUrl, chainSymbol, chainName, assetKey, dust,
 * withdrawalMemoPossibility, collectionHash, precision, primitiveAssetId; [pendingWithdrawalAmount]
 * is not a column and the queries pass null for it.
 */
@Parcelize
data class TokenItem(
    val assetId: String,
    val symbol: String,
    val name: String,
    val iconUrl: String,
    val balance: String,
    val priceBtc: String,
    val priceUsd: String,
    val chainId: String,
    val changeUsd: String,
    val changeBtc: String,
    var hidden: Boolean?,
    val confirmations: Int,
    val chainIconUrl: String?,
    val chainSymbol: String?,
    val chainName: String?,
    val assetKey: String?,
    val dust: String?,
    val withdrawalMemoPossibility: WithdrawalMemoPossibility?,
    val collectionHash: String?,
    val pendingWithdrawalAmount: String?,
    val precision: Int,
    val primitiveAssetId: String?,
) : Parcelable {
    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TokenItem>() {
            override fun areItemsTheSame(oldItem: TokenItem, newItem: TokenItem): Boolean =
                oldItem.assetId == newItem.assetId

            override fun areContentsTheSame(oldItem: TokenItem, newItem: TokenItem): Boolean =
                oldItem == newItem
        }
    }
}
