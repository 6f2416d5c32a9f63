/*
 * Binds three text values to positions one to three of a prepared statement and runs it once.
 */
package unnamed

suspend fun insertSql(
    connection: SqlConnection,
    sql: String,
    k: String,
    v: String,
    orderId: String
) {
    connection.prepare(sql).run {
        try {
            this.bindText(1, k)
            this.bindText(2, v)
            this.bindText(3, orderId)
            this.step()
        } finally {
            // Closing in finally still frees the statement when a bind or step throws.
            close()
        }
    }
}
