/*
 * Immutable snapshot row in which id, type, asset, amount and creation time are required, and the
 * other ten fields may be null.
 */
package unnamed.rows

data class SnapshotRecord(
    val snapshotId: String,
    val type: String,
    val assetId: String,
    val amount: String,
    val createdAt: String,
    val opponentId: String?,
    val traceId: String?,
    val transactionHash: String?,
    val sender: String?,
    val receiver: String?,
    val memo: String?,
    val confirmations: Int?,
    val snapshotHash: String?,
    val openingBalance: String?,
    val closingBalance: String?,
)
