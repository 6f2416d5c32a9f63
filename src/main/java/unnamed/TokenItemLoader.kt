/*
 * Runs one SQL query on a Database connection and maps every result row to a TokenItem. The string
 * arguments are bound as text parameters in order. Columns 0 to 20 are then read by position and
 * nullable columns are checked before they are read. The statement is closed in a finally block,
 * so it is released even if binding, stepping or mapping throws.
 */
package unnamed

import one.mixin.android.vo.WithdrawalMemoPossibility
import one.mixin.android.vo.safe.TokenItem

class TokenItemLoader(
    private val query: String,
    private val arguments: List<String>,
    private val converter: TokenDaoImpl,
) {

    suspend operator fun invoke(connection: Database): List<TokenItem> {
        val statement = connection.prepare(query)
        val collected = ArrayList<TokenItem>()
        try {
            // Statement parameters are 1-based, so the first argument binds to position 1.
            var index = 1
            for (value in arguments) {
                statement.bindText(index, value)
                index++
            }
            // step() returns true while a row is available. An empty result leaves the list empty.
            while (statement.step()) {
                collected.add(
                    TokenItem(
                        statement.getText(0),
                        statement.getText(1),
                        statement.getText(2),
                        statement.getText(3),
                        statement.getText(4),
                        statement.getText(5),
                        statement.getText(6),
                        statement.getText(7),
                        statement.getText(8),
                        statement.getText(9),
                        if (statement.isNull(10)) null else statement.getLong(10).toInt() != 0,
                        statement.getLong(11).toInt(),
                        if (statement.isNull(12)) null else statement.getText(12),
                        if (statement.isNull(13)) null else statement.getText(13),
                        if (statement.isNull(14)) null else statement.getText(14),
                        if (statement.isNull(15)) null else statement.getText(15),
                        if (statement.isNull(16)) null else statement.getText(16),
                        if (statement.isNull(17)) null else WithdrawalMemoPossibility.valueOf(statement.getText(17)),
                        if (statement.isNull(18)) null else statement.getText(18),
                        null,
                        statement.getLong(19).toInt(),
                        if (statement.isNull(20)) null else statement.getText(20)
                    )
                )
            }
        } finally {
            statement.close()
        }
        return collected
    }
}
