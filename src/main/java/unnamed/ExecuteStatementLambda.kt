/*
 * Runs caller-supplied SQL once with one text value bound at index 1, always closing the
 * statement.
 */
package unnamed

internal suspend fun executeStatement(
	connection: SqlConnection,
	sql: String,
	value: String,
) {
	val _stmt: androidx.sqlite.SQLiteStatement = connection.prepare(sql)
	val _argIndex: Int = 1
	try {
		_stmt.bindText(_argIndex, value)
		_stmt.step()
	} finally {
		_stmt.close()
	}
}
