/*
 * Runs sql with param bound to placeholder 1 and returns the first row's first column, or null
 * when there is no row or the value is null.
 */
package unnamed

class SingleStringQuery2(
    val sql: String,
    val param: String,
) {
    suspend fun SqlConnection.run(): String? {
        val stmt = prepare(sql);
        try {
            stmt.bindText(1, param);
            return if (stmt.step() && !stmt.isNull(0)) {
                stmt.getText(0)
            } else {
                null
            }
        } finally {
            stmt.close()
        }
    }
}
