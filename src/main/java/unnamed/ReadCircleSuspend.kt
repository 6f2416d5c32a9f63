/*
 * Runs a query bound to a single id and maps its first row, if there is one, to a Circle, closing
 * the statement afterwards.
 */
package unnamed

suspend fun SqlConnection.readCircle(
    sql: String,
    id: String,
): Circle? {
    val statement = prepare(sql)
    try {
        statement.bindText(1, id)
        // Columns are looked up by name rather than by position.
        val _cursorIndexOfCircleId = CursorUtil.getColumnIndex(statement, "circle_id")
        val _cursorIndexOfName = CursorUtil.getColumnIndex(statement, "name")
        val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(statement, "created_at")
        val _cursorIndexOfOrderedAt = CursorUtil.getColumnIndex(statement, "ordered_at")
        val result =
            if (statement.step()) {
                val _tmpCircleId: String
                _tmpCircleId = statement.getText(_cursorIndexOfCircleId)
                val _tmpName: String
                _tmpName = statement.getText(_cursorIndexOfName)
                val _tmpCreatedAt: String
                _tmpCreatedAt = statement.getText(_cursorIndexOfCreatedAt)
                val _tmpOrderedAt: String?
                if (statement.isNull(_cursorIndexOfOrderedAt)) {
                    _tmpOrderedAt = null
                } else {
                    _tmpOrderedAt = statement.getText(_cursorIndexOfOrderedAt)
                }
                Circle(_tmpCircleId, _tmpName, _tmpCreatedAt, _tmpOrderedAt)
            } else {
                null
            }
        return result
    } finally {
        statement.close()
    }
}
