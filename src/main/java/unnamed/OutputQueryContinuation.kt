/*
 * Runs a prepared SQL query with two text parameters and turns each result row into a
 * WalletOutput, closing the statement whatever happens. Column positions are looked up by name
 * once, then reused for every row as the statement steps forward.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow

suspend fun queryNotSpendOutputsWithConverter(
    connection: SqlConnection,
    sql: String,
    firstParam: String,
    secondParam: String,
): MutableList<WalletOutput> {
    val statement = connection.prepare(sql)
    try {
        // Parameter positions start at 1, so firstParam fills the first placeholder and
        // secondParam the second.
        statement.bindText(1, firstParam)
        statement.bindText(2, secondParam)
        // Each lookup throws if the result has no column of that name, before any row is read.
        val outputIdIndex = getColumnIndexOrThrow(statement, "output_id")
        val assetIdIndex = getColumnIndexOrThrow(statement, "asset_id")
        val transactionHashIndex = getColumnIndexOrThrow(statement, "transaction_hash")
        val outputIndexIndex = getColumnIndexOrThrow(statement, "output_index")
        val amountIndex = getColumnIndexOrThrow(statement, "amount")
        val addressIndex = getColumnIndexOrThrow(statement, "address")
        val pubkeyHexIndex = getColumnIndexOrThrow(statement, "pubkey_hex")
        val pubkeyTypeIndex = getColumnIndexOrThrow(statement, "pubkey_type")
        val statusIndex = getColumnIndexOrThrow(statement, "status")
        val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
        val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
        val result = ArrayList<WalletOutput>()
        // step returns false after the last row, so an empty result yields an empty list.
        while (statement.step()) {
            val outputId = statement.getText(outputIdIndex)
            val assetId = statement.getText(assetIdIndex)
            val transactionHash = statement.getText(transactionHashIndex)
            // output_index is the only column read as a number. All others, amount included, are
            // read as text without null checks.
            val outputIndex = statement.getLong(outputIndexIndex)
            val amount = statement.getText(amountIndex)
            val address = statement.getText(addressIndex)
            val pubkeyHex = statement.getText(pubkeyHexIndex)
            val pubkeyType = statement.getText(pubkeyTypeIndex)
            val status = statement.getText(statusIndex)
            val createdAt = statement.getText(createdAtIndex)
            val updatedAt = statement.getText(updatedAtIndex)
            result.add(
                WalletOutput(
                    outputId,
                    assetId,
                    transactionHash,
                    outputIndex,
                    amount,
                    address,
                    pubkeyHex,
                    pubkeyType,
                    status,
                    createdAt,
                    updatedAt,
                ),
            )
        }
        return result
    } finally {
        // Runs on success and on any exception, including a missing column, so the statement is
        // closed in every case.
        statement.close()
    }
}
