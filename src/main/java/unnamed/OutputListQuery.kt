/*
 * Runs a caller-supplied SQL query with an asset id and an address bound as its first two
 * parameters, and maps every result row to a WalletOutput. Column positions are looked up once by
 * name before stepping. Each row then reads eleven columns as text or a long. The statement is
 * closed in finally, whether mapping succeeds or throws.
 */
package unnamed

internal suspend fun SqlConnection.findOutputs(
    sql: String,
    assetId: String,
    address: String,
): List<WalletOutput> {
    val statement = prepare(sql)
    try {
        // Parameters are 1-based, so the SQL must place the asset id placeholder first and the
        // address second.
        statement.bindText(1, assetId)
        statement.bindText(2, address)
        // Each lookup throws if the result lacks that name, so the SELECT must expose all eleven
        // columns, aliased if needed.
        val outputIdIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "output_id")
        val outputAssetIdIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "asset_id")
        val transactionHashIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "transaction_hash")
        val outputIndexIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "output_index")
        val amountIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "amount")
        val addressIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "address")
        val pubkeyHexIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "pubkey_hex")
        val pubkeyTypeIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "pubkey_type")
        val statusIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "status")
        val createdAtIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "created_at")
        val updatedAtIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "updated_at")
        val _result = ArrayList<WalletOutput>()
        while (statement.step()) {
            val _item: WalletOutput
            val _tmpOutputId: String
            // Every column is read without an isNull check, so each is treated as required, and
            // output_index is read as a long.
            _tmpOutputId = statement.getText(outputIdIdx)
            val _tmpAssetId: String
            _tmpAssetId = statement.getText(outputAssetIdIdx)
            val _tmpTransactionHash: String
            _tmpTransactionHash = statement.getText(transactionHashIdx)
            val _tmpOutputIndex: Long
            _tmpOutputIndex = statement.getLong(outputIndexIdx)
            val _tmpAmount: String
            _tmpAmount = statement.getText(amountIdx)
            val _tmpAddress: String
            _tmpAddress = statement.getText(addressIdx)
            val _tmpPubkeyHex: String
            _tmpPubkeyHex = statement.getText(pubkeyHexIdx)
            val _tmpPubkeyType: String
            _tmpPubkeyType = statement.getText(pubkeyTypeIdx)
            val _tmpStatus: String
            _tmpStatus = statement.getText(statusIdx)
            val _tmpCreatedAt: String
            _tmpCreatedAt = statement.getText(createdAtIdx)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = statement.getText(updatedAtIdx)
            _item = WalletOutput(
                outputId = _tmpOutputId,
                assetId = _tmpAssetId,
                transactionHash = _tmpTransactionHash,
                outputIndex = _tmpOutputIndex,
                amount = _tmpAmount,
                address = _tmpAddress,
                pubkeyHex = _tmpPubkeyHex,
                pubkeyType = _tmpPubkeyType,
                status = _tmpStatus,
                createdAt = _tmpCreatedAt,
                updatedAt = _tmpUpdatedAt,
            )
            _result.add(_item)
        }
        // An empty result set yields an empty list, not null.
        return _result
    } finally {
        statement.close()
    }
}
