/*
 * Runs a query with one text parameter and turns its first row into a TokenEntity, or returns null
 * when the query yields no row. The statement is prepared, the kernel asset id is bound, every
 * column index is resolved by name, one step is taken and the row is read column by column. The
 * statement is closed in a finally block whatever the outcome.
 */
package unnamed

import androidx.room.util.getColumnIndex

suspend fun SqlConnection.queryAsset(sql: String, kernelAssetId: String): TokenEntity? {
    val _stmt: SqlStatement = this.prepare(sql)
    try {
        // The kernel asset id fills the first placeholder, since SQLite parameter indexes start at
        // 1.
        _stmt.bindText(1, kernelAssetId)
        // Indices are looked up by column name rather than position, so the select list may order
        // its columns freely; all lookups happen before the first step.
        val _columnIndexOfAssetId: Int = getColumnIndex(_stmt, "asset_id")
        val _columnIndexOfKernelAssetId: Int = getColumnIndex(_stmt, "kernel_asset_id")
        val _columnIndexOfSymbol: Int = getColumnIndex(_stmt, "symbol")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfIconUrl: Int = getColumnIndex(_stmt, "icon_url")
        val _columnIndexOfPriceBtc: Int = getColumnIndex(_stmt, "price_btc")
        val _columnIndexOfPriceUsd: Int = getColumnIndex(_stmt, "price_usd")
        val _columnIndexOfChainId: Int = getColumnIndex(_stmt, "chain_id")
        val _columnIndexOfChangeUsd: Int = getColumnIndex(_stmt, "change_usd")
        val _columnIndexOfChangeBtc: Int = getColumnIndex(_stmt, "change_btc")
        val _columnIndexOfConfirmations: Int = getColumnIndex(_stmt, "confirmations")
        val _columnIndexOfAssetKey: Int = getColumnIndex(_stmt, "asset_key")
        val _columnIndexOfDust: Int = getColumnIndex(_stmt, "dust")
        val _columnIndexOfCollectionHash: Int = getColumnIndex(_stmt, "collection_hash")
        val _columnIndexOfPrecision: Int = getColumnIndex(_stmt, "precision")
        val _columnIndexOfPrimitiveAssetId: Int = getColumnIndex(_stmt, "primitive_asset_id")
        // Only one step is taken, so a second matching row is never read, and an empty result
        // gives null.
        val _result: TokenEntity? = if (_stmt.step()) {
            val _tmpAssetId: String
            _tmpAssetId = _stmt.getText(_columnIndexOfAssetId)
            val _tmpKernelAssetId: String
            _tmpKernelAssetId = _stmt.getText(_columnIndexOfKernelAssetId)
            val _tmpSymbol: String
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpIconUrl: String
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
            val _tmpPriceBtc: String
            _tmpPriceBtc = _stmt.getText(_columnIndexOfPriceBtc)
            val _tmpPriceUsd: String
            _tmpPriceUsd = _stmt.getText(_columnIndexOfPriceUsd)
            val _tmpChainId: String
            _tmpChainId = _stmt.getText(_columnIndexOfChainId)
            val _tmpChangeUsd: String
            _tmpChangeUsd = _stmt.getText(_columnIndexOfChangeUsd)
            val _tmpChangeBtc: String
            _tmpChangeBtc = _stmt.getText(_columnIndexOfChangeBtc)
            val _tmpConfirmations: Int
            // Confirmations are read as a 64-bit integer and narrowed with toInt, which keeps only
            // the low 32 bits; precision below is read the same way.
            _tmpConfirmations = _stmt.getLong(_columnIndexOfConfirmations).toInt()
            val _tmpAssetKey: String
            _tmpAssetKey = _stmt.getText(_columnIndexOfAssetKey)
            val _tmpDust: String
            _tmpDust = _stmt.getText(_columnIndexOfDust)
            // collection_hash and primitive_asset_id are the only columns tested with isNull,
            // because the entity takes them as nullable strings.
            val _tmpCollectionHash: String?
            if (_stmt.isNull(_columnIndexOfCollectionHash)) {
                _tmpCollectionHash = null
            } else {
                _tmpCollectionHash = _stmt.getText(_columnIndexOfCollectionHash)
            }
            val _tmpPrecision: Int
            _tmpPrecision = _stmt.getLong(_columnIndexOfPrecision).toInt()
            val _tmpPrimitiveAssetId: String?
            if (_stmt.isNull(_columnIndexOfPrimitiveAssetId)) {
                _tmpPrimitiveAssetId = null
            } else {
                _tmpPrimitiveAssetId = _stmt.getText(_columnIndexOfPrimitiveAssetId)
            }
            // The arguments are positional, so their order must match the TokenEntity constructor.
            TokenEntity(_tmpAssetId,_tmpKernelAssetId,_tmpSymbol,_tmpName,_tmpIconUrl,_tmpPriceBtc,_tmpPriceUsd,_tmpChainId,_tmpChangeUsd,_tmpChangeBtc,_tmpConfirmations,_tmpAssetKey,_tmpDust,_tmpCollectionHash,_tmpPrecision,_tmpPrimitiveAssetId,)
        } else {
            null
        }
        return _result
    } finally {
        // Closing in finally releases the statement on the null return, on the entity return and
        // on any exception from binding or reading.
        _stmt.close()
    }
}
