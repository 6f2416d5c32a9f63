/*
 * Runs one prepared SQL statement on a connection and maps every result row to a Web3TokenItem.
 * Parameters are bound by position before any row is read, so the placeholders in sql must follow
 * that order. Column indexes are looked up by name once, then every row is read through them. The
 * statement is closed in finally, even when binding or reading throws.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem

/**
 * Reads the tokens of a wallet, binding the wallet id first and then each asset id.
 */
class WalletTokenQuery2(
    private val sql: String,
    private val walletId: String,
    private val assetIds: List<String>,
) : suspend (SqlConnection) -> List<Web3TokenItem> {
    /**
     * Returns an empty list when no row matches.
     */
    override suspend fun invoke(db: SqlConnection): List<Web3TokenItem> {
        val statement = db.prepare(sql)
        try {
            // Positions are 1-based; e.g. two asset ids go to positions 2 and 3 after the wallet
            // id at 1.
            var argIndex = 1
            statement.bindText(argIndex, walletId)
            argIndex += 1
            for (_item in assetIds) {
                statement.bindText(argIndex, _item)
                argIndex += 1
            }
            // Looked up once before stepping, so the lookup is not repeated for each row.
            val _cursorIndexOfWalletId = CursorUtil.getColumnIndex(statement, "wallet_id")
            val _cursorIndexOfAssetId = CursorUtil.getColumnIndex(statement, "asset_id")
            val _cursorIndexOfChainId = CursorUtil.getColumnIndex(statement, "chain_id")
            val _cursorIndexOfName = CursorUtil.getColumnIndex(statement, "name")
            val _cursorIndexOfAssetKey = CursorUtil.getColumnIndex(statement, "asset_key")
            val _cursorIndexOfSymbol = CursorUtil.getColumnIndex(statement, "symbol")
            val _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(statement, "icon_url")
            val _cursorIndexOfPrecision = CursorUtil.getColumnIndex(statement, "precision")
            val _cursorIndexOfKernelAssetId = CursorUtil.getColumnIndex(statement, "kernel_asset_id")
            val _cursorIndexOfAmount = CursorUtil.getColumnIndex(statement, "amount")
            val _cursorIndexOfPriceUsd = CursorUtil.getColumnIndex(statement, "price_usd")
            val _cursorIndexOfChangeUsd = CursorUtil.getColumnIndex(statement, "change_usd")
            val _cursorIndexOfLevel = CursorUtil.getColumnIndex(statement, "level")
            val _cursorIndexOfChainIconUrl = CursorUtil.getColumnIndex(statement, "chain_icon_url")
            val _cursorIndexOfChainName = CursorUtil.getColumnIndex(statement, "chain_name")
            val _cursorIndexOfChainSymbol = CursorUtil.getColumnIndex(statement, "chain_symbol")
            val _cursorIndexOfHidden = CursorUtil.getColumnIndex(statement, "hidden")
            val _result = mutableListOf<Web3TokenItem>()
            while (statement.step()) {
                val _item_1: Web3TokenItem
                val _tmpWalletId = statement.getText(_cursorIndexOfWalletId)
                val _tmpAssetId = statement.getText(_cursorIndexOfAssetId)
                val _tmpChainId = statement.getText(_cursorIndexOfChainId)
                val _tmpName = statement.getText(_cursorIndexOfName)
                val _tmpAssetKey = statement.getText(_cursorIndexOfAssetKey)
                val _tmpSymbol = statement.getText(_cursorIndexOfSymbol)
                val _tmpIconUrl = statement.getText(_cursorIndexOfIconUrl)
                // Stored as integers and narrowed to Int, like level below.
                val _tmpPrecision = statement.getLong(_cursorIndexOfPrecision).toInt()
                val _tmpKernelAssetId = statement.getText(_cursorIndexOfKernelAssetId)
                val _tmpAmount = statement.getText(_cursorIndexOfAmount)
                val _tmpPriceUsd = statement.getText(_cursorIndexOfPriceUsd)
                val _tmpChangeUsd = statement.getText(_cursorIndexOfChangeUsd)
                val _tmpLevel = statement.getLong(_cursorIndexOfLevel).toInt()
                // Only the chain icon, name and symbol and hidden are checked for NULL; the other
                // text columns are read directly.
                val _tmpChainIconUrl = if (statement.isNull(_cursorIndexOfChainIconUrl)) null else statement.getText(_cursorIndexOfChainIconUrl)
                val _tmpChainName = if (statement.isNull(_cursorIndexOfChainName)) null else statement.getText(_cursorIndexOfChainName)
                val _tmpChainSymbol = if (statement.isNull(_cursorIndexOfChainSymbol)) null else statement.getText(_cursorIndexOfChainSymbol)
                // NULL stays null; any nonzero value means true, zero means false.
                val _tmpHidden: Boolean? = if (statement.isNull(_cursorIndexOfHidden)) null else statement.getLong(_cursorIndexOfHidden).toInt() != 0
                // The constructor takes level last, after hidden, unlike the order of the column
                // lookups.
                _item_1 = Web3TokenItem(_tmpWalletId,_tmpAssetId,_tmpChainId,_tmpName,_tmpAssetKey,_tmpSymbol,_tmpIconUrl,_tmpPrecision,_tmpKernelAssetId,_tmpAmount,_tmpPriceUsd,_tmpChangeUsd,_tmpChainIconUrl,_tmpChainName,_tmpChainSymbol,_tmpHidden,_tmpLevel)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Runs on both normal return and exception, so the statement is released once the list
            // is built or the read fails.
            statement.close()
        }
    }
}
