package unnamed

import com.google.gson.annotations.SerializedName

/** The deposit side of a safe snapshot, stored as JSON in safe_snapshots.deposit. */
data class SafeDeposit(
    @SerializedName("deposit_hash")
    val depositHash: String,
    @SerializedName("sender")
    val sender: String,
)
