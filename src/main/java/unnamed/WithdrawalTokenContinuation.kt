/*
 * Runs the query text in key against the database with messageId bound, and maps the first result
 * row to a TokenItem. Returns null when there is no row. The statement is closed in every case,
 * including when a read or the enum lookup throws.
 */
package unnamed

import one.mixin.android.vo.WithdrawalMemoPossibility
import one.mixin.android.vo.safe.TokenItem

private class WithdrawalTokenContinuation(
    private val key: String,
    private val messageId: String,
    private val repository: TokenDaoImpl
) {
    suspend operator fun invoke(value: Database): TokenItem? {
        val statement = value.prepare(key)
        return try {
            // Bind indexes start at 1 while column indexes start at 0, so messageId fills the
            // first placeholder.
            statement.bindText(1, messageId)
            if (statement.step()) {
                val text = statement.getText(0)
                val text2 = statement.getText(1)
                val text3 = statement.getText(2)
                val text4 = statement.getText(3)
                val text5 = statement.getText(4)
                val text6 = statement.getText(5)
                val text7 = statement.getText(6)
                val text8 = statement.getText(7)
                val text9 = statement.getText(8)
                val text10 = statement.getText(9)
                // Column 10 is kept nullable: null stays null, 0 becomes false and any other value
                // becomes true, so 2 gives true.
                val nullableLong = if (statement.isNull(10)) {
                    null
                } else {
                    statement.getLong(10)
                }
                val nullableBoolean = nullableLong?.toInt()?.let { it != 0 }
                // Column 11 is read without a null check and narrowed to Int.
                val long = statement.getLong(11).toInt()
                val text11 = if (statement.isNull(12)) null else statement.getText(12)
                val text12 = if (statement.isNull(13)) null else statement.getText(13)
                val text13 = if (statement.isNull(14)) null else statement.getText(14)
                val text14 = if (statement.isNull(15)) null else statement.getText(15)
                val text15 = if (statement.isNull(16)) null else statement.getText(16)
                val text16 = if (statement.isNull(17)) null else statement.getText(17)
                // Column 17, which may be null, is mapped to a memo possibility by its stored
                // name, as TokenDaoImpl reads it.
                val withdrawalMemoPossibility = if (text16 == null) null else WithdrawalMemoPossibility.valueOf(text16)
                // Arguments follow column order 0 to 18. A literal null comes next, then column 19
                // as an Int and column 20 as nullable text.
                TokenItem(
                    text,
                    text2,
                    text3,
                    text4,
                    text5,
                    text6,
                    text7,
                    text8,
                    text9,
                    text10,
                    nullableBoolean,
                    long,
                    text11,
                    text12,
                    text13,
                    text14,
                    text15,
                    withdrawalMemoPossibility,
                    if (statement.isNull(18)) null else statement.getText(18),
                    null,
                    statement.getLong(19).toInt(),
                    if (statement.isNull(20)) null else statement.getText(20)
                )
            } else {
                null
            }
        } finally {
            // Runs after a successful read, an empty result or an exception, so the prepared
            // statement is always released.
            statement.close()
        }
    }
}
