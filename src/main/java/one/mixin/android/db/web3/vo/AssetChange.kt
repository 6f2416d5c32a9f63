package one.mixin.android.db.web3.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One transfer of a web3 transaction: an amount of an asset from one address to another. A
 * transaction keeps its senders, receivers and approvals as JSON arrays of these in the
 * `transactions` table (the `from`/`to` keys are what its SQL filters match).
 */
@Parcelize
data class AssetChange(
    @SerializedName("asset_id") val assetId: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("from") val from: String?,
    @SerializedName("to") val to: String?,
) : Parcelable
