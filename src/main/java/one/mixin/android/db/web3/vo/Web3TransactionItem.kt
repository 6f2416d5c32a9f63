package one.mixin.android.db.web3.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A web3 transaction as the lists show it: its `transactions` row with the chain's symbol and icon
 * and the sent, received and sponsor-fee tokens' symbols and icons (TransactionRowLoader reads it).
 */
@Parcelize
data class Web3TransactionItem(
    val transactionHash: String,
    val transactionType: String,
    val status: String,
    val blockNumber: Long,
    val chainId: String,
    val address: String,
    val fee: String,
    val tokenSponsorFeeAssetId: String?,
    val tokenSponsorFeeAmount: String?,
    val senders: List<AssetChange>?,
    val receivers: List<AssetChange>?,
    val approvals: List<AssetChange>?,
    val sendAssetId: String?,
    val receiveAssetId: String?,
    val transactionAt: String,
    val updatedAt: String,
    val chainSymbol: String?,
    val chainIconUrl: String?,
    val sendAssetIconUrl: String?,
    val sendAssetSymbol: String?,
    val receiveAssetIconUrl: String?,
    val receiveAssetSymbol: String?,
    val sponsorFeeAssetSymbol: String?,
    val level: Int,
) : Parcelable
