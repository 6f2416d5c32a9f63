package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.db.web3.vo.Web3TokenItem

/**
 * The read blocks of the wallet database's tokens DAO ([TokenDaoImpl2]): each prepares its SQL,
 * binds its arguments in order through [SqlArgs] and reads the rows; a [single] block returns the
 * first row or null, the others the list.
 */
abstract class Web3RowsQuery<T>(
    @JvmField val sql: String,
    @JvmField val single: Boolean,
    private val args: Array<out Any?>,
) : (SQLiteConnection) -> Any? {
    abstract fun read(statement: SQLiteStatement): T

    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare(sql)
        try {
            SqlArgs.bind(statement, args)
            if (single) return if (statement.step()) read(statement) else null
            val rows = ArrayList<T>()
            while (statement.step()) rows.add(read(statement))
            return rows
        } finally {
            statement.close()
        }
    }
}

private fun SQLiteStatement.text(name: String): String = getText(getColumnIndexOrThrow(this, name))

private fun SQLiteStatement.textOrNull(name: String): String? {
    val i = getColumnIndexOrThrow(this, name)
    return if (isNull(i)) null else getText(i)
}

private fun SQLiteStatement.int(name: String): Int = getLong(getColumnIndexOrThrow(this, name)).toInt()

/** Rows of `t.*` joined with the chain's icon, name and symbol and the tokens_extra hidden flag. */
class Web3TokenItemsQuery(sql: String, single: Boolean, vararg args: Any?) : Web3RowsQuery<Web3TokenItem>(sql, single, args) {
    override fun read(statement: SQLiteStatement): Web3TokenItem {
        val hidden = getColumnIndexOrThrow(statement, "hidden")
        return Web3TokenItem(
            statement.text("wallet_id"),
            statement.text("asset_id"),
            statement.text("chain_id"),
            statement.text("name"),
            statement.text("asset_key"),
            statement.text("symbol"),
            statement.text("icon_url"),
            statement.int("precision"),
            statement.text("kernel_asset_id"),
            statement.text("amount"),
            statement.text("price_usd"),
            statement.text("change_usd"),
            statement.textOrNull("chain_icon_url"),
            statement.textOrNull("chain_name"),
            statement.textOrNull("chain_symbol"),
            if (statement.isNull(hidden)) null else statement.getLong(hidden) != 0L,
            statement.int("level"),
        )
    }
}

/** Rows of the tokens table. */
class Web3TokensQuery(sql: String, single: Boolean, vararg args: Any?) : Web3RowsQuery<Web3Token>(sql, single, args) {
    override fun read(statement: SQLiteStatement): Web3Token =
        Web3Token(
            statement.text("wallet_id"),
            statement.text("asset_id"),
            statement.text("chain_id"),
            statement.text("name"),
            statement.text("asset_key"),
            statement.text("symbol"),
            statement.text("icon_url"),
            statement.int("precision"),
            statement.text("kernel_asset_id"),
            statement.text("amount"),
            statement.text("price_usd"),
            statement.text("change_usd"),
            statement.int("level"),
        )
}

/** A token's symbol, icon, balance and USD price, as the balance queries select them. */
data class Web3TokenBalance(
    val symbol: String,
    val iconUrl: String,
    val balance: String,
    val priceUsd: String,
)

class Web3TokenBalancesQuery(sql: String, vararg args: Any?) : Web3RowsQuery<Web3TokenBalance>(sql, false, args) {
    override fun read(statement: SQLiteStatement): Web3TokenBalance =
        Web3TokenBalance(statement.text("symbol"), statement.text("iconUrl"), statement.text("balance"), statement.text("priceUsd"))
}

/** A wallet's token count and value, its bitcoin price and its hidden token count. */
data class Web3TokenSummary(
    val tokenCount: Int,
    val totalUsd: Double,
    val totalBtc: Double,
    val bitcoinPriceUsd: String?,
    val hiddenTokenCount: Int,
)

class Web3TokenSummaryQuery(sql: String, vararg args: Any?) : Web3RowsQuery<Web3TokenSummary>(sql, true, args) {
    override fun read(statement: SQLiteStatement): Web3TokenSummary =
        Web3TokenSummary(
            statement.int("token_count"),
            statement.getDouble(getColumnIndexOrThrow(statement, "total_usd")),
            statement.getDouble(getColumnIndexOrThrow(statement, "total_btc")),
            statement.textOrNull("bitcoin_price_usd"),
            statement.int("hidden_token_count"),
        )
}
