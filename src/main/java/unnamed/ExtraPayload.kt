package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A row of the `traces` table; the write adapters bind its fields in column order. */
@Parcelize
data class ExtraPayload(
    val traceId: String,  // trace_id
    val assetId: String,  // asset_id
    val amount: String,  // amount
    val opponentId: String?,  // opponent_id
    val destination: String?,  // destination
    val tag: String?,  // tag
    val snapshotId: String?,  // snapshot_id
    val createdAt: String,  // created_at
) : Parcelable
