/*
 * Maps at most one result row of a query to a MembershipOrder, resolving each column by name,
 * null-checking the nullable columns and converting the stored fiat order through the DAO's
 * converter.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow

/** Reads the first row of [sql] as a [MembershipOrder], or returns null when there is no row. */
internal suspend fun SqlConnection.readMembershipOrder(sql: String, dao: MembershipOrderDaoImpl): MembershipOrder? {
    // The statement is closed in the finally block on every path, including when a column lookup
    // throws.
    val stmt = prepare(sql)
    try {
        // Indexes are looked up by column name before stepping, so a query missing any of these
        // columns throws instead of returning null.
        val orderIdIndex = columnIndexOrThrow(stmt, "order_id")
        val categoryIndex = columnIndexOrThrow(stmt, "category")
        val amountIndex = columnIndexOrThrow(stmt, "amount")
        val amountActualIndex = columnIndexOrThrow(stmt, "amount_actual")
        val amountOriginalIndex = columnIndexOrThrow(stmt, "amount_original")
        val afterIndex = columnIndexOrThrow(stmt, "after")
        val beforeIndex = columnIndexOrThrow(stmt, "before")
        val createdAtIndex = columnIndexOrThrow(stmt, "created_at")
        val fiatOrderIndex = columnIndexOrThrow(stmt, "fiat_order")
        val starsIndex = columnIndexOrThrow(stmt, "stars")
        val paymentUrlIndex = columnIndexOrThrow(stmt, "payment_url")
        val statusIndex = columnIndexOrThrow(stmt, "status")
        var result: MembershipOrder? = null
        // Only the first row is read; any further rows are ignored, and no row leaves result null.
        if (stmt.step()) {
            val orderId = stmt.getText(orderIdIndex)
            val category = stmt.getText(categoryIndex)
            val amount = stmt.getText(amountIndex)
            val amountActual = stmt.getText(amountActualIndex)
            val amountOriginal = stmt.getText(amountOriginalIndex)
            val after = stmt.getText(afterIndex)
            val before = stmt.getText(beforeIndex)
            val createdAt = stmt.getText(createdAtIndex)
            // fiat_order may be NULL; the converter then receives null rather than text.
            val fiatOrderJson = if (stmt.isNull(fiatOrderIndex)) {
                null
            } else {
                stmt.getText(fiatOrderIndex)
            }
            val fiatOrder = MembershipOrderDaoImpl.getFiatOrderConverter(dao).toFiatOrder(fiatOrderJson)
            // stars is read as a Long, not as text.
            val stars = stmt.getLong(starsIndex)
            val paymentUrl = if (stmt.isNull(paymentUrlIndex)) {
                null
            } else {
                stmt.getText(paymentUrlIndex)
            }
            val status = stmt.getText(statusIndex)
            result = MembershipOrder(orderId, category, amount, amountActual, amountOriginal, after, before, createdAt, fiatOrder, stars, paymentUrl, status)
        }
        return result
    } finally {
        stmt.close()
    }
}
