package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The withdrawal side of a safe snapshot, stored as JSON in safe_snapshots.withdrawal. */
@Parcelize
data class SafeWithdrawal(
    @SerializedName("withdrawal_hash")
    val withdrawalHash: String,
    @SerializedName("receiver")
    val receiver: String,
) : Parcelable
