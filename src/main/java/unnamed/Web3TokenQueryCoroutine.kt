/*
 * Looks up at most one Web3Token for a wallet among a list of asset keys. The keys and the wallet
 * id are bound to a variable-length placeholder list, columns are resolved by name, and only the
 * first row is mapped.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import one.mixin.android.db.web3.vo.Web3Token

public suspend fun Web3TokenQueryCoroutine(
    connection: SQLiteConnection,
    sql: String,
    assetKeys: List<String>,
    assetKeysSize: Int,
    walletId: String,
): Web3Token? {
    val statement = connection.prepare(sql)
    var token: Web3Token? = null
    try {
        // The asset keys take the first placeholders, the wallet id the one after them.
        var index = 1
        for (assetKeysItem in assetKeys) {
            statement.bindText(index, assetKeysItem)
            index++
        }
        // The wallet id is placed at assetKeysSize + 1 rather than at index, so assetKeysSize has
        // to equal assetKeys.size; e.g. with keys [a, b] and size 2 the keys take 1 and 2 and the
        // wallet id takes 3.
        statement.bindText(assetKeysSize + 1, walletId)
        val walletIdIndex = getColumnIndexOrThrow(statement, "wallet_id")
        val assetIdIndex = getColumnIndexOrThrow(statement, "asset_id")
        val chainIdIndex = getColumnIndexOrThrow(statement, "chain_id")
        val nameIndex = getColumnIndexOrThrow(statement, "name")
        val assetKeyIndex = getColumnIndexOrThrow(statement, "asset_key")
        val symbolIndex = getColumnIndexOrThrow(statement, "symbol")
        val iconUrlIndex = getColumnIndexOrThrow(statement, "icon_url")
        val precisionIndex = getColumnIndexOrThrow(statement, "precision")
        val kernelAssetIdIndex = getColumnIndexOrThrow(statement, "kernel_asset_id")
        val amountIndex = getColumnIndexOrThrow(statement, "amount")
        val priceUsdIndex = getColumnIndexOrThrow(statement, "price_usd")
        val changeUsdIndex = getColumnIndexOrThrow(statement, "change_usd")
        val levelIndex = getColumnIndexOrThrow(statement, "level")
        // Only the first row is read; later rows are ignored, and an empty result leaves token
        // null.
        if (statement.step()) {
            // All thirteen columns are read without null checks, and precision and level are
            // narrowed from Long to Int.
            token =
                Web3Token(
                    statement.getText(walletIdIndex),
                    statement.getText(assetIdIndex),
                    statement.getText(chainIdIndex),
                    statement.getText(nameIndex),
                    statement.getText(assetKeyIndex),
                    statement.getText(symbolIndex),
                    statement.getText(iconUrlIndex),
                    statement.getLong(precisionIndex).toInt(),
                    statement.getText(kernelAssetIdIndex),
                    statement.getText(amountIndex),
                    statement.getText(priceUsdIndex),
                    statement.getText(changeUsdIndex),
                    statement.getLong(levelIndex).toInt(),
                )
        }
    } finally {
        statement.close()
    }
    // Returned after the finally block, so the statement is already closed.
    return token
}
