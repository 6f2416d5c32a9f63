/*
 * Runs a supplied SQL statement that takes the wallet id in its first and second parameters and
 * the asset id in its third, and maps every result row to a Web3TokenItem. Column indices are
 * resolved by name once, before stepping. Most columns are read as required values; only the three
 * chain columns and hidden are treated as nullable. use closes the statement when mapping finishes
 * or throws, and a result with no rows gives an empty list.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import one.mixin.android.db.web3.vo.Web3TokenItem

class WalletTokenItemQuery(
    private val query: String,
    private val walletId: String,
    private val assetId: String,
) {
    suspend fun load(db: SQLiteConnection): List<Web3TokenItem> {
        return db.prepare(query).use { statement ->
            statement.bindText(1, walletId)
            // The wallet id fills two placeholders, so these parameter numbers must line up with
            // the query text.
            statement.bindText(2, walletId)
            statement.bindText(3, assetId)
            // Each name must appear in the query's result, or getColumnIndexOrThrow fails before
            // any row is read.
            val columnWalletId = getColumnIndexOrThrow(statement, "wallet_id")
            val columnAssetId = getColumnIndexOrThrow(statement, "asset_id")
            val columnChainId = getColumnIndexOrThrow(statement, "chain_id")
            val columnName = getColumnIndexOrThrow(statement, "name")
            val columnAssetKey = getColumnIndexOrThrow(statement, "asset_key")
            val columnSymbol = getColumnIndexOrThrow(statement, "symbol")
            val columnIconUrl = getColumnIndexOrThrow(statement, "icon_url")
            val columnPrecision = getColumnIndexOrThrow(statement, "precision")
            val columnKernelAssetId = getColumnIndexOrThrow(statement, "kernel_asset_id")
            val columnAmount = getColumnIndexOrThrow(statement, "amount")
            val columnPriceUsd = getColumnIndexOrThrow(statement, "price_usd")
            val columnChangeUsd = getColumnIndexOrThrow(statement, "change_usd")
            val columnLevel = getColumnIndexOrThrow(statement, "level")
            val columnChainIconUrl = getColumnIndexOrThrow(statement, "chain_icon_url")
            val columnChainName = getColumnIndexOrThrow(statement, "chain_name")
            val columnChainSymbol = getColumnIndexOrThrow(statement, "chain_symbol")
            val columnHidden = getColumnIndexOrThrow(statement, "hidden")
            val result = ArrayList<Web3TokenItem>()
            while (statement.step()) {
                val _item: Web3TokenItem
                val _tmpWalletId: String
                // Wallet id through change_usd are read without NULL checks, and amount, price_usd
                // and change_usd stay strings rather than numbers.
                _tmpWalletId = statement.getText(columnWalletId)
                val _tmpAssetId: String
                _tmpAssetId = statement.getText(columnAssetId)
                val _tmpChainId: String
                _tmpChainId = statement.getText(columnChainId)
                val _tmpName: String
                _tmpName = statement.getText(columnName)
                val _tmpAssetKey: String
                _tmpAssetKey = statement.getText(columnAssetKey)
                val _tmpSymbol: String
                _tmpSymbol = statement.getText(columnSymbol)
                val _tmpIconUrl: String
                _tmpIconUrl = statement.getText(columnIconUrl)
                val _tmpPrecision: Int
                // precision is narrowed from Long with toInt, keeping only the low 32 bits.
                _tmpPrecision = statement.getLong(columnPrecision).toInt()
                val _tmpKernelAssetId: String
                _tmpKernelAssetId = statement.getText(columnKernelAssetId)
                val _tmpAmount: String
                _tmpAmount = statement.getText(columnAmount)
                val _tmpPriceUsd: String
                _tmpPriceUsd = statement.getText(columnPriceUsd)
                val _tmpChangeUsd: String
                _tmpChangeUsd = statement.getText(columnChangeUsd)
                val _tmpLevel: Int
                // level is read here in column order but passed last to the constructor.
                _tmpLevel = statement.getLong(columnLevel).toInt()
                // The chain icon, name and symbol may be NULL, and then reach the item as null.
                val _tmpChainIconUrl: String?
                if (statement.isNull(columnChainIconUrl)) {
                    _tmpChainIconUrl = null
                } else {
                    _tmpChainIconUrl = statement.getText(columnChainIconUrl)
                }
                val _tmpChainName: String?
                if (statement.isNull(columnChainName)) {
                    _tmpChainName = null
                } else {
                    _tmpChainName = statement.getText(columnChainName)
                }
                val _tmpChainSymbol: String?
                if (statement.isNull(columnChainSymbol)) {
                    _tmpChainSymbol = null
                } else {
                    _tmpChainSymbol = statement.getText(columnChainSymbol)
                }
                val _tmpHidden: Boolean?
                val _tmp: Int?
                if (statement.isNull(columnHidden)) {
                    _tmp = null
                } else {
                    _tmp = statement.getLong(columnHidden).toInt()
                }
                // Converts the SQL integer to a Boolean: NULL gives null, 0 gives false, and any
                // other value, such as 1 or 2, gives true.
                _tmpHidden = _tmp?.let { it != 0 }
                // Positional arguments must follow Web3TokenItem's constructor order, which puts
                // hidden before level, unlike the reads above. Swapping same-typed strings would
                // still compile and fill the wrong fields.
                _item = Web3TokenItem(_tmpWalletId, _tmpAssetId, _tmpChainId, _tmpName,
                    _tmpAssetKey, _tmpSymbol, _tmpIconUrl, _tmpPrecision, _tmpKernelAssetId,
                    _tmpAmount, _tmpPriceUsd, _tmpChangeUsd, _tmpChainIconUrl, _tmpChainName,
                    _tmpChainSymbol, _tmpHidden, _tmpLevel)
                result.add(_item)
            }
            // The filled list, in step order, is the use block's result and so the return value.
            result
        }
    }
}
