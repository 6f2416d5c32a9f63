/*
 * Reads perps orders and order totals from a SQLite connection through small query objects. Each
 * query is a function of the connection: it prepares its SQL, binds the arguments at 1-based
 * placeholders, reads the result and closes the statement in a finally block. The close-order and
 * recent-order queries both turn their joined rows into PerpsOrderItem values through
 * readPerpsOrderItems. The last-update and total-PnL queries read a single value from the first
 * column of the first row.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.Continuation

/** Reads every row of [statement] (orders joined with their market's display columns). */
fun readPerpsOrderItems(statement: SQLiteStatement): List<PerpsOrderItem> {
    // Each column index is looked up by name once, before any row is read, so a result missing a
    // column throws here. The order of the SELECT's columns does not matter.
    val orderId = getColumnIndexOrThrow(statement, "order_id")
    val positionId = getColumnIndexOrThrow(statement, "position_id")
    val marketId = getColumnIndexOrThrow(statement, "market_id")
    val side = getColumnIndexOrThrow(statement, "side")
    val orderType = getColumnIndexOrThrow(statement, "order_type")
    val status = getColumnIndexOrThrow(statement, "status")
    val leverage = getColumnIndexOrThrow(statement, "leverage")
    val quantity = getColumnIndexOrThrow(statement, "quantity")
    val payAmount = getColumnIndexOrThrow(statement, "pay_amount")
    val marginAmount = getColumnIndexOrThrow(statement, "margin_amount")
    val feeAmount = getColumnIndexOrThrow(statement, "fee_amount")
    val entryPrice = getColumnIndexOrThrow(statement, "entry_price")
    val closePrice = getColumnIndexOrThrow(statement, "close_price")
    val realizedPnl = getColumnIndexOrThrow(statement, "realized_pnl")
    val roe = getColumnIndexOrThrow(statement, "roe")
    val netRealizedPnl = getColumnIndexOrThrow(statement, "net_realized_pnl")
    val netRoe = getColumnIndexOrThrow(statement, "net_roe")
    val profitShareAmount = getColumnIndexOrThrow(statement, "profit_share_amount")
    val closeReason = getColumnIndexOrThrow(statement, "close_reason")
    val triggerPrice = getColumnIndexOrThrow(statement, "trigger_price")
    val createdAt = getColumnIndexOrThrow(statement, "created_at")
    val updatedAt = getColumnIndexOrThrow(statement, "updated_at")
    val displaySymbol = getColumnIndexOrThrow(statement, "display_symbol")
    val iconUrl = getColumnIndexOrThrow(statement, "icon_url")
    val tokenSymbol = getColumnIndexOrThrow(statement, "token_symbol")
    val priceScale = getColumnIndexOrThrow(statement, "price_scale")
    // Reads a nullable text column, giving null for SQL NULL. Columns read with getText directly
    // fill PerpsOrder's non-null String fields.
    fun text(index: Int): String? = if (statement.isNull(index)) null else statement.getText(index)
    val result = mutableListOf<PerpsOrderItem>()
    // Each step moves to the next row, and the loop ends when step returns false. A result with no
    // rows gives an empty list.
    while (statement.step()) {
        // PerpsOrder's arguments follow its constructor order, so a new column must go in at the
        // same position. Leverage and price_scale are read as Long and narrowed with toInt, which
        // wraps any value outside the Int range.
        result.add(
            PerpsOrderItem(
                PerpsOrder(
                    statement.getText(orderId), statement.getText(positionId), statement.getText(marketId),
                    statement.getText(side), statement.getText(orderType), statement.getText(status),
                    statement.getLong(leverage).toInt(), statement.getText(quantity), statement.getText(payAmount),
                    statement.getText(marginAmount), statement.getText(feeAmount), statement.getText(entryPrice),
                    statement.getText(closePrice), statement.getText(realizedPnl), statement.getText(roe),
                    statement.getText(netRealizedPnl), statement.getText(netRoe), statement.getText(profitShareAmount),
                    text(closeReason), text(triggerPrice), statement.getText(createdAt), statement.getText(updatedAt),
                ),
                text(displaySymbol), text(iconUrl), text(tokenSymbol),
                if (statement.isNull(priceScale)) null else statement.getLong(priceScale).toInt(),
            ),
        )
    }
    // Rows keep the order the SQL returned them in.
    return result
}

/** The newest close order of the position bound as the only argument, or null. */
class FindCloseOrderQuery(private val sql: String, private val positionId: String, continuation: Continuation<*>?) : (SQLiteConnection) -> PerpsOrderItem? {
    /**
     * Only the first row is kept, so the SQL's ordering decides which close order is returned. No
     * row gives null.
     */
    override fun invoke(connection: SQLiteConnection): PerpsOrderItem? {
        val statement = connection.prepare(sql)
        // The finally block closes the statement whether binding or reading returns or throws.
        try {
            statement.bindText(1, positionId)
            return readPerpsOrderItems(statement).firstOrNull()
        } finally {
            statement.close()
        }
    }
}

/** The orders of [sql], at most [limit] (bound as the only argument). */
class RecentOrdersQuery(private val sql: String, private val limit: Int, continuation: Continuation<*>?) : (SQLiteConnection) -> List<PerpsOrderItem> {
    override fun invoke(connection: SQLiteConnection): List<PerpsOrderItem> {
        val statement = connection.prepare(sql)
        try {
            // The limit is widened to Long for bindLong and bound at the only placeholder.
            statement.bindLong(1, limit.toLong())
            return readPerpsOrderItems(statement)
        } finally {
            statement.close()
        }
    }
}

/** The first column of the first row as text; null without a row or for SQL NULL. */
class LastUpdatedAtQuery(private val sql: String, continuation: Continuation<*>?) : (SQLiteConnection) -> String? {
    override fun invoke(connection: SQLiteConnection): String? {
        val statement = connection.prepare(sql)
        try {
            // A false step means no row, and the isNull check covers a NULL value. Both cases give
            // null rather than an empty string.
            return if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
        } finally {
            statement.close()
        }
    }
}

/** The first column of the first row as a number (the query's COALESCE gives 0 without rows). */
class TotalRealizedPnlQuery(private val sql: String, continuation: Continuation<*>?) : (SQLiteConnection) -> Double {
    override fun invoke(connection: SQLiteConnection): Double {
        val statement = connection.prepare(sql)
        try {
            // A result without a row gives 0.0. A NULL in column 0 also reads as 0.0 through
            // SQLite's numeric conversion.
            return if (statement.step()) statement.getDouble(0) else 0.0
        } finally {
            statement.close()
        }
    }
}
