/*
 * Runs a snapshot query with two bound arguments and maps each row to a SnapshotRecord. Column
 * positions are resolved by name before stepping, and the statement is closed in the finally block
 * whatever happens.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import unnamed.rows.SnapshotRecord

public suspend fun SnapshotQueryCoroutine(
    connection: SQLiteConnection,
    sql: String,
    modifyOrDelete: Long,
    limit: Int,
): List<SnapshotRecord> {
    val statement = connection.prepare(sql)
    try {
        // Placeholders are 1-based, so modifyOrDelete fills the first one in the SQL.
        statement.bindLong(1, modifyOrDelete)
        // The Int limit is widened to Long for bindLong; widening never changes the value.
        statement.bindLong(2, limit.toLong())
        // Looking up by name lets the SQL order its columns freely, but getColumnIndexOrThrow
        // fails if any one of these fifteen is absent.
        val snapshotIdIndex = getColumnIndexOrThrow(statement, "snapshot_id")
        val typeIndex = getColumnIndexOrThrow(statement, "type")
        val assetIdIndex = getColumnIndexOrThrow(statement, "asset_id")
        val amountIndex = getColumnIndexOrThrow(statement, "amount")
        val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
        val opponentIdIndex = getColumnIndexOrThrow(statement, "opponent_id")
        val traceIdIndex = getColumnIndexOrThrow(statement, "trace_id")
        val transactionHashIndex = getColumnIndexOrThrow(statement, "transaction_hash")
        val senderIndex = getColumnIndexOrThrow(statement, "sender")
        val receiverIndex = getColumnIndexOrThrow(statement, "receiver")
        val memoIndex = getColumnIndexOrThrow(statement, "memo")
        val confirmationsIndex = getColumnIndexOrThrow(statement, "confirmations")
        val snapshotHashIndex = getColumnIndexOrThrow(statement, "snapshot_hash")
        val openingBalanceIndex = getColumnIndexOrThrow(statement, "opening_balance")
        val closingBalanceIndex = getColumnIndexOrThrow(statement, "closing_balance")
        // Rows are kept in the order the statement yields them; a query with no rows returns an
        // empty list.
        val result = ArrayList<SnapshotRecord>()
        while (statement.step()) {
            // These five columns are read directly as text with no null check, unlike the ones
            // after them.
            val snapshotId = statement.getText(snapshotIdIndex)
            val type = statement.getText(typeIndex)
            val assetId = statement.getText(assetIdIndex)
            val amount = statement.getText(amountIndex)
            val createdAt = statement.getText(createdAtIndex)
            // Each optional column is tested with isNull first and becomes Kotlin null instead of
            // being read.
            val opponentId = if (statement.isNull(opponentIdIndex)) null else statement.getText(opponentIdIndex)
            val traceId = if (statement.isNull(traceIdIndex)) null else statement.getText(traceIdIndex)
            val transactionHash = if (statement.isNull(transactionHashIndex)) null else statement.getText(transactionHashIndex)
            val sender = if (statement.isNull(senderIndex)) null else statement.getText(senderIndex)
            val receiver = if (statement.isNull(receiverIndex)) null else statement.getText(receiverIndex)
            val memo = if (statement.isNull(memoIndex)) null else statement.getText(memoIndex)
            // The stored integer is narrowed to Int, so a value past Int range wraps, e.g.
            // 2147483648 becomes -2147483648.
            val confirmations = if (statement.isNull(confirmationsIndex)) null else statement.getLong(confirmationsIndex).toInt()
            val snapshotHash = if (statement.isNull(snapshotHashIndex)) null else statement.getText(snapshotHashIndex)
            val openingBalance = if (statement.isNull(openingBalanceIndex)) null else statement.getText(openingBalanceIndex)
            val closingBalance = if (statement.isNull(closingBalanceIndex)) null else statement.getText(closingBalanceIndex)
            // Arguments are positional and follow SnapshotRecord's constructor order.
            result.add(
                SnapshotRecord(
                    snapshotId,
                    type,
                    assetId,
                    amount,
                    createdAt,
                    opponentId,
                    traceId,
                    transactionHash,
                    sender,
                    receiver,
                    memo,
                    confirmations,
                    snapshotHash,
                    openingBalance,
                    closingBalance,
                ),
            )
        }
        return result
    } finally {
        // Closing here releases the statement even when binding, a lookup or a step throws.
        statement.close()
    }
}
