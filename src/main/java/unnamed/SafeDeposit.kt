package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The deposit side of a safe snapshot, stored as JSON in safe_snapshots.deposit. */
@Parcelize
data class SafeDeposit(
    @SerializedName("deposit_hash")
    val depositHash: String,
    @SerializedName("sender")
    val sender: String,
) : Parcelable
