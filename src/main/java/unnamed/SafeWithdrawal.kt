package unnamed

import com.google.gson.annotations.SerializedName

/** The withdrawal side of a safe snapshot, stored as JSON in safe_snapshots.withdrawal. */
data class SafeWithdrawal(
    @SerializedName("withdrawal_hash")
    val withdrawalHash: String,
    @SerializedName("receiver")
    val receiver: String,
)
