/*
 * Runs the prepared SQL with the wallet id bound to its first parameter and maps every result row
 * into a Web3TokenItem, returned in row order. Column positions are looked up by name once before
 * the row loop. Each row then reads text and integer columns and converts the nullable ones. The
 * statement is closed in finally whether mapping succeeds or throws.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import unnamed.CursorUtil
import unnamed.Database

/**
 * Holds the SQL text and the value for its single parameter; each query call prepares a new
 * statement from them.
 */
class WalletTokenQuery(
    private val sql: String,
    private val walletId: String?,
) {
    /**
     * Returns an empty list when no row matches.
     */
    suspend fun query(receiver: Database): ArrayList<Web3TokenItem> {
        val _stmt = receiver.prepare(sql)
        try {
            var _argIndex = 1
            // A null wallet id is bound as SQL NULL, and under SQL rules a comparison such as
            // wallet_id = ? never matches NULL.
            if (walletId == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, walletId)
            // Indices are resolved by column name, so the order of the select list does not
            // matter, but these names must match the query's output columns.
            val _columnIndexOfWalletId = CursorUtil.getColumnIndex(_stmt, "wallet_id")
            val _columnIndexOfAssetId = CursorUtil.getColumnIndex(_stmt, "asset_id")
            val _columnIndexOfChainId = CursorUtil.getColumnIndex(_stmt, "chain_id")
            val _columnIndexOfName = CursorUtil.getColumnIndex(_stmt, "name")
            val _columnIndexOfAssetKey = CursorUtil.getColumnIndex(_stmt, "asset_key")
            val _columnIndexOfSymbol = CursorUtil.getColumnIndex(_stmt, "symbol")
            val _columnIndexOfIconUrl = CursorUtil.getColumnIndex(_stmt, "icon_url")
            val _columnIndexOfPrecision = CursorUtil.getColumnIndex(_stmt, "precision")
            val _columnIndexOfKernelAssetId = CursorUtil.getColumnIndex(_stmt, "kernel_asset_id")
            val _columnIndexOfAmount = CursorUtil.getColumnIndex(_stmt, "amount")
            val _columnIndexOfPriceUsd = CursorUtil.getColumnIndex(_stmt, "price_usd")
            val _columnIndexOfChangeUsd = CursorUtil.getColumnIndex(_stmt, "change_usd")
            val _columnIndexOfLevel = CursorUtil.getColumnIndex(_stmt, "level")
            val _columnIndexOfChainIconUrl = CursorUtil.getColumnIndex(_stmt, "chain_icon_url")
            val _columnIndexOfChainName = CursorUtil.getColumnIndex(_stmt, "chain_name")
            val _columnIndexOfChainSymbol = CursorUtil.getColumnIndex(_stmt, "chain_symbol")
            val _columnIndexOfHidden = CursorUtil.getColumnIndex(_stmt, "hidden")
            val _result = ArrayList<Web3TokenItem>()
            while (_stmt.step()) {
                val _item_1: Web3TokenItem
                val _tmpWalletId: String
                // These columns are read without a null check and treated as text; only chain
                // icon, chain name, chain symbol and hidden are checked for NULL.
                _tmpWalletId = _stmt.getText(_columnIndexOfWalletId)
                val _tmpAssetId: String
                _tmpAssetId = _stmt.getText(_columnIndexOfAssetId)
                val _tmpChainId: String
                _tmpChainId = _stmt.getText(_columnIndexOfChainId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpAssetKey: String
                _tmpAssetKey = _stmt.getText(_columnIndexOfAssetKey)
                val _tmpSymbol: String
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
                val _tmpIconUrl: String
                _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
                val _tmpPrecision: Int
                // Integer columns come back as Long and are narrowed with toInt, which keeps only
                // the low 32 bits of larger values.
                _tmpPrecision = _stmt.getLong(_columnIndexOfPrecision).toInt()
                val _tmpKernelAssetId: String
                _tmpKernelAssetId = _stmt.getText(_columnIndexOfKernelAssetId)
                val _tmpAmount: String
                _tmpAmount = _stmt.getText(_columnIndexOfAmount)
                val _tmpPriceUsd: String
                _tmpPriceUsd = _stmt.getText(_columnIndexOfPriceUsd)
                val _tmpChangeUsd: String
                _tmpChangeUsd = _stmt.getText(_columnIndexOfChangeUsd)
                val _tmpLevel: Int
                _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                val _tmpChainIconUrl: String?
                if (_stmt.isNull(_columnIndexOfChainIconUrl)) {
                    _tmpChainIconUrl = null
                } else {
                    _tmpChainIconUrl = _stmt.getText(_columnIndexOfChainIconUrl)
                }
                val _tmpChainName: String?
                if (_stmt.isNull(_columnIndexOfChainName)) {
                    _tmpChainName = null
                } else {
                    _tmpChainName = _stmt.getText(_columnIndexOfChainName)
                }
                val _tmpChainSymbol: String?
                if (_stmt.isNull(_columnIndexOfChainSymbol)) {
                    _tmpChainSymbol = null
                } else {
                    _tmpChainSymbol = _stmt.getText(_columnIndexOfChainSymbol)
                }
                val _tmpHidden: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfHidden)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfHidden).toInt()
                }
                // NULL stays null, 0 becomes false and any other integer becomes true, e.g. 2
                // becomes true.
                _tmpHidden = _tmp?.let { it != 0 }
                // The argument order differs from the read order: level is passed last, after
                // hidden.
                _item_1 =
                    Web3TokenItem(
                        _tmpWalletId,
                        _tmpAssetId,
                        _tmpChainId,
                        _tmpName,
                        _tmpAssetKey,
                        _tmpSymbol,
                        _tmpIconUrl,
                        _tmpPrecision,
                        _tmpKernelAssetId,
                        _tmpAmount,
                        _tmpPriceUsd,
                        _tmpChangeUsd,
                        _tmpChainIconUrl,
                        _tmpChainName,
                        _tmpChainSymbol,
                        _tmpHidden,
                        _tmpLevel,
                    )
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a read or the constructor
            // throws.
            _stmt.close()
        }
    }
}
