/*
 * Loads one Utxo by output id through a prepared statement. It binds the id, finds each column by
 * name, reads at most the first row and closes the statement in every case. It returns null when
 * no row matches.
 */
package unnamed

class UtxoLoader(
    val sql: String,
    val outputId: String,
) {
    /**
     * As an extension on RoomConnection, this must be called with a connection as receiver, and
     * the statement comes from that connection.
     */
    suspend fun RoomConnection.load(): Utxo? =
        prepare(sql).let { statement ->
            try {
                // Binding uses 1-based indexes, so outputId fills the first placeholder in sql.
                statement.bindText(1, outputId)
                // The lookup throws when sql does not select the named column, so the query must
                // return all nineteen of these columns.
                val columnIndexOrThrow = CursorUtil.columnIndexOrThrow(statement, "output_id")
                val columnIndexOrThrow2 = CursorUtil.columnIndexOrThrow(statement, "transaction_hash")
                val columnIndexOrThrow3 = CursorUtil.columnIndexOrThrow(statement, "output_index")
                val columnIndexOrThrow4 = CursorUtil.columnIndexOrThrow(statement, "asset")
                val columnIndexOrThrow5 = CursorUtil.columnIndexOrThrow(statement, "sequence")
                val columnIndexOrThrow6 = CursorUtil.columnIndexOrThrow(statement, "amount")
                val columnIndexOrThrow7 = CursorUtil.columnIndexOrThrow(statement, "mask")
                val columnIndexOrThrow8 = CursorUtil.columnIndexOrThrow(statement, "keys")
                val columnIndexOrThrow9 = CursorUtil.columnIndexOrThrow(statement, "receivers")
                val columnIndexOrThrow10 = CursorUtil.columnIndexOrThrow(statement, "receivers_hash")
                val columnIndexOrThrow11 = CursorUtil.columnIndexOrThrow(statement, "receivers_threshold")
                val columnIndexOrThrow12 = CursorUtil.columnIndexOrThrow(statement, "extra")
                val columnIndexOrThrow13 = CursorUtil.columnIndexOrThrow(statement, "state")
                val columnIndexOrThrow14 = CursorUtil.columnIndexOrThrow(statement, "created_at")
                val columnIndexOrThrow15 = CursorUtil.columnIndexOrThrow(statement, "updated_at")
                val columnIndexOrThrow16 = CursorUtil.columnIndexOrThrow(statement, "signed_by")
                val columnIndexOrThrow17 = CursorUtil.columnIndexOrThrow(statement, "signed_at")
                val columnIndexOrThrow18 = CursorUtil.columnIndexOrThrow(statement, "spent_at")
                val columnIndexOrThrow19 = CursorUtil.columnIndexOrThrow(statement, "inscription_hash")
                // step returns true only if a row exists; any rows after the first are never read.
                if (statement.step()) {
                    // Only keys, receivers and inscription_hash are null-checked; null keys and
                    // receivers reach JsonList.fromJson as null. outputIndex and
                    // receiversThreshold are narrowed from Long to Int, so values beyond Int range
                    // wrap.
                    Utxo(
                        outputId = statement.getText(columnIndexOrThrow),
                        transactionHash = statement.getText(columnIndexOrThrow2),
                        outputIndex = statement.getLong(columnIndexOrThrow3).toInt(),
                        asset = statement.getText(columnIndexOrThrow4),
                        sequence = statement.getLong(columnIndexOrThrow5),
                        amount = statement.getText(columnIndexOrThrow6),
                        mask = statement.getText(columnIndexOrThrow7),
                        keys = JsonList.fromJson(if (statement.isNull(columnIndexOrThrow8)) null else statement.getText(columnIndexOrThrow8)),
                        receivers = JsonList.fromJson(if (statement.isNull(columnIndexOrThrow9)) null else statement.getText(columnIndexOrThrow9)),
                        receiversHash = statement.getText(columnIndexOrThrow10),
                        receiversThreshold = statement.getLong(columnIndexOrThrow11).toInt(),
                        extra = statement.getText(columnIndexOrThrow12),
                        state = statement.getText(columnIndexOrThrow13),
                        createdAt = statement.getText(columnIndexOrThrow14),
                        updatedAt = statement.getText(columnIndexOrThrow15),
                        signedBy = statement.getText(columnIndexOrThrow16),
                        signedAt = statement.getText(columnIndexOrThrow17),
                        spentAt = statement.getText(columnIndexOrThrow18),
                        inscriptionHash = if (statement.isNull(columnIndexOrThrow19)) null else statement.getText(
                            columnIndexOrThrow19,
                        ),
                    )
                } else {
                    // No matching row yields null rather than an exception.
                    null
                }
            } finally {
                // The statement closes even when a column lookup or getter throws.
                statement.close()
            }
        }
}
