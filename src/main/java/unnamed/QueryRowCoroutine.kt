/*
 * Runs a query with one bound name and maps only the first result row to an ExchangeRateInfo,
 * returning null when there is no row. All 23 fields are read by position 0 to 22, so the SELECT
 * list order must match the constructor order. Nullable positions are tested with isNull first,
 * and the rest are read directly.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

fun queryExchangeRateTask(_sql: String, name: String): suspend (SQLiteConnection) -> ExchangeRateInfo? = { _connection ->
    val _stmt = _connection.prepare(_sql)
    try {
        // Placeholders are numbered from 1 here, while result columns below are numbered from 0.
        _stmt.bindText(1, name)
        val _result: ExchangeRateInfo? = if (_stmt.step()) {
            // A column read without an isNull check is treated as non-null.
            ExchangeRateInfo(_stmt.getText(0), if (_stmt.isNull(1)) null else _stmt.getText(1), _stmt.getText(2), _stmt.getText(3), if (_stmt.isNull(4)) null else _stmt.getText(4), if (_stmt.isNull(5)) null else _stmt.getText(5), if (_stmt.isNull(6)) null else _stmt.getText(6), _stmt.getText(7), if (_stmt.isNull(8)) null else _stmt.getText(8), if (_stmt.isNull(9)) null else _stmt.getText(9), if (_stmt.isNull(10)) null else _stmt.getText(10), _stmt.getText(11), if (_stmt.isNull(12)) null else _stmt.getText(12), _stmt.getText(13), _stmt.getText(14), if (_stmt.isNull(15)) null else _stmt.getText(15), if (_stmt.isNull(16)) null else _stmt.getText(16), _stmt.getText(17), if (_stmt.isNull(18)) null else _stmt.getText(18), if (_stmt.isNull(19)) null else _stmt.getText(19), if (_stmt.isNull(20)) null else _stmt.getText(20), if (_stmt.isNull(21)) null else _stmt.getText(21), if (_stmt.isNull(22)) null else _stmt.getText(22))
        } else {
            null
        }
        _result
    } finally {
        _stmt.close()
    }
}
