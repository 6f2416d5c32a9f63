/*
 * Runs a SQL query on a given connection and turns each result row into a MembershipOrder,
 * gathered in an ArrayList in row order. The prepared statement is closed in a finally block, so
 * it is released both after normal reading and when a read throws.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement as SQLitePreparedStatement
import unnamed.room.SQLiteStatementUtil

class OrderListQuery(
    val query: String,
    val this_dmpl: MembershipOrderDaoImpl,
) : suspend (SQLiteConnection) -> ArrayList<MembershipOrder> {
    override suspend operator fun invoke(connection: SQLiteConnection): ArrayList<MembershipOrder> {
        // Preparing happens outside the try, so if prepare fails there is no statement to close.
        val statement: SQLitePreparedStatement = connection.prepare(query)
        return try {
            // Each column position is looked up by name once before stepping, so the row loop
            // reads by index only.
            val orderIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "order_id")
            val categoryIndex = SQLiteStatementUtil.columnIndexOf(statement, "category")
            val amountIndex = SQLiteStatementUtil.columnIndexOf(statement, "amount")
            val amountActualIndex = SQLiteStatementUtil.columnIndexOf(statement, "amount_actual")
            val amountOriginalIndex = SQLiteStatementUtil.columnIndexOf(statement, "amount_original")
            val afterIndex = SQLiteStatementUtil.columnIndexOf(statement, "after")
            val beforeIndex = SQLiteStatementUtil.columnIndexOf(statement, "before")
            val createdAtIndex = SQLiteStatementUtil.columnIndexOf(statement, "created_at")
            val fiatOrderIndex = SQLiteStatementUtil.columnIndexOf(statement, "fiat_order")
            val starsIndex = SQLiteStatementUtil.columnIndexOf(statement, "stars")
            val paymentUrlIndex = SQLiteStatementUtil.columnIndexOf(statement, "payment_url")
            val statusIndex = SQLiteStatementUtil.columnIndexOf(statement, "status")
            val list = ArrayList<MembershipOrder>()
            // step() moves to the next row and returns false when no rows are left. A query with
            // no matching rows therefore returns an empty list.
            while (statement.step()) {
                val orderId = statement.getText(orderIdIndex)
                val category = statement.getText(categoryIndex)
                val amount = statement.getText(amountIndex)
                val amountActual = statement.getText(amountActualIndex)
                val amountOriginal = statement.getText(amountOriginalIndex)
                val after = statement.getText(afterIndex)
                val before = statement.getText(beforeIndex)
                val createdAt = statement.getText(createdAtIndex)
                // fiat_order and payment_url are the only columns checked with isNull before
                // reading. A SQL NULL in either of them becomes a Kotlin null.
                val fiatOrderText: String? = if ((statement.isNull(fiatOrderIndex))) null else statement.getText(fiatOrderIndex)
                // Asserts that the DAO's converter is not null, which throws NullPointerException
                // if it is. The finally block still closes the statement in that case.
                MembershipOrderDaoImpl.fiatOrderConverter(this_dmpl)!!

                // The conversion itself goes through FiatOrderConverter directly and is given the
                // possibly-null text.
                val fiatOrder = FiatOrderConverter.toFiatOrder(fiatOrderText)
                // stars is the only column read as a number; every other field is read as text.
                val stars = statement.getLong(starsIndex)
                val paymentUrl: String? = if ((statement.isNull(paymentUrlIndex))) null else statement.getText(paymentUrlIndex)
                list.add(
                    MembershipOrder(
                        orderId,
                        category,
                        amount,
                        amountActual,
                        amountOriginal,
                        after,
                        before,
                        createdAt,
                        fiatOrder,
                        stars,
                        paymentUrl,
                        statement.getText(statusIndex)
                    )
                )
            }
            list
        } finally {
            statement.close()
        }
    }
}
