/*
 * Returns the first row's first column as text, or null for no row or a NULL value; the statement
 * is always closed.
 */
package unnamed

suspend fun SqlConnection.stringQuery(sql: String): String? {
    val stmt = this.prepare(sql)
    return try {
        if (stmt.step()) {
            if (!stmt.isNull(0)) {
                stmt.getText(0)
            } else {
                null
            }
        } else {
            null
        }
    } finally {
        stmt.close()
    }
}
