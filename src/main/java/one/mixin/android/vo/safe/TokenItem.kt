package one.mixin.android.vo.safe

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize
import one.mixin.android.vo.WithdrawalMemoPossibility

/**
 * A token row as the token DAO queries read it: the tokens table joined with its chain (icon,
 * symbol, name, memo possibility) and tokens_extra (balance, hidden). The constructor takes the
 * columns in the order the cursor readers pass them; [pendingAmount] is not a column, the
 * readers pass null.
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
    val pendingAmount: String?,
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
