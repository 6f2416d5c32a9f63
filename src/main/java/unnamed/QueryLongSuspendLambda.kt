/*
 * Returns column 0 of the first result row, or 0 when there is none, and closes the statement on
 * every path.
 */
package unnamed

class QueryLongSuspendLambda(val sql: String) {

    suspend operator fun invoke(scope: SqlConnection): Long {
        val stmt = scope.prepare(sql)
        return try {
            if (stmt.step()) stmt.getLong(0) else 0L
        } finally {
            stmt.close()
        }
    }
}
