/*
 * Runs the given SQL on a connection and turns each result row into an AlertAction2 by reading
 * five text columns by name. The statement is closed in a finally block, so it is released even if
 * a column lookup or read throws.
 */
package unnamed

import unnamed.coin.AlertAction2

class CoinListLoader(private val sql: String) {
    suspend fun load(database: SqlConnection): ArrayList<AlertAction2> {
        val list = arrayListOf<AlertAction2>()
        val statement = database.prepare(sql)
        try {
            val colId = CursorUtil.getColumnIndexOrThrow(statement, "coin_id")
            val colName = CursorUtil.getColumnIndexOrThrow(statement, "name")
            val colSymbol = CursorUtil.getColumnIndexOrThrow(statement, "symbol")
            val colIconUrl = CursorUtil.getColumnIndexOrThrow(statement, "icon_url")
            val colPrice = CursorUtil.getColumnIndexOrThrow(statement, "current_price")
            while (statement.step()) {
                val id = statement.getText(colId)
                val name = statement.getText(colName)
                val symbol = statement.getText(colSymbol)
                val iconUrl = statement.getText(colIconUrl)
                val currentPrice = statement.getText(colPrice)
                // The constructor takes icon URL before symbol and name, which is not the column
                // order above.
                list.add(AlertAction2(id, iconUrl, symbol, name, currentPrice))
            }
        } finally {
            statement.close()
        }
        return list
    }
}
