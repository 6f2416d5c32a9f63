/*
 * Binds memo to the query's only parameter and returns the first column of the first row.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

fun queryStringTask(_sql: String, memo: String): suspend (SQLiteConnection) -> String? = { _connection ->
    val _stmt = _connection.prepare(_sql)
    try {
        _stmt.bindText(1, memo)
        val _result: String? = if (_stmt.step()) {
            // Null is returned both when there is no row and when the value is NULL, so callers
            // cannot tell the two cases apart.
            if (_stmt.isNull(0)) null else _stmt.getText(0)
        } else {
            null
        }
        _result
    } finally {
        _stmt.close()
    }
}
