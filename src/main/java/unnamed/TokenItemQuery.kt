/*
 * Runs one prepared SQL statement with a single text argument and maps each result row to a
 * TokenItem. Columns 0 to 20 are read by fixed position, so the query's select list must keep that
 * order. The statement is closed in finally even when binding or reading throws.
 */
package unnamed

import androidx.sqlite.SQLiteStatement as SqlCursor
import one.mixin.android.vo.safe.TokenItem
import unnamed.tokens.TokenRepository

class TokenItemQuery(
    private val sql: String,
    private val argument: String,
    private val repository: TokenRepository
) {
    suspend fun query(connection: SqlConnection): List<TokenItem> {
        val statement: SqlCursor = connection.prepare(sql)
        val result = ArrayList<TokenItem>()
        try {
            // Bind positions start at 1 while column reads start at 0.
            statement.bindText(1, argument)
            while (statement.step()) {
                val tokenItem = TokenItem(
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
                    if (statement.isNull(10)) {
                        null
                    } else {
                        // Column 10 is a nullable flag: null stays null, 0 becomes false and any
                        // other value becomes true.
                        statement.getLong(10).toInt()
                    }?.let { it != 0 },
                    statement.getLong(11).toInt(),
                    if (statement.isNull(12)) {
                        null
                    } else {
                        statement.getText(12)
                    },
                    if (statement.isNull(13)) {
                        null
                    } else {
                        statement.getText(13)
                    },
                    if (statement.isNull(14)) {
                        null
                    } else {
                        statement.getText(14)
                    },
                    if (statement.isNull(15)) {
                        null
                    } else {
                        statement.getText(15)
                    },
                    if (statement.isNull(16)) {
                        null
                    } else {
                        statement.getText(16)
                    },
                    run {
                        // Column 17 may be null and passes through
                        // SqlUtilFunction.toWithdrawalMemoPossibility before use.
                        val memoText = if (statement.isNull(17)) {
                            null
                        } else {
                            statement.getText(17)
                        }
                        TokenRepository.memoConverter(repository)
                        SqlUtilFunction.toWithdrawalMemoPossibility(memoText)
                    },
                    if (statement.isNull(18)) {
                        null
                    } else {
                        statement.getText(18)
                    },
                    null,
                    statement.getLong(19).toInt(),
                    if (statement.isNull(20)) {
                        null
                    } else {
                        statement.getText(20)
                    }
                )
                // Rows are added in the order the statement returns them, and no rows give an
                // empty list.
                result.add(tokenItem)
            }
        } finally {
            statement.close()
        }
        return result
    }
}
