/*
 * Runs a prepared query bound to one address and returns column 0 of the first row as a Long. Null
 * means either no row or a NULL value.
 */
package unnamed

suspend fun latestIdLoader(`$conn`: SqlConnection, `$query`: String, address: String): Long? {
    val _stmt: SqlStatement = `$conn`.prepare(`$query`)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        val _result: Long?
        if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(0)) {
                _tmp = null
            } else {
                _tmp = _stmt.getLong(0)
            }
            _result = _tmp
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
