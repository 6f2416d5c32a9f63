/*
 * Runs a query and turns each row into a RemoteMessageStatusExpiry, closing the statement in
 * finally even when a read fails.
 */
package unnamed

suspend fun SqlConnection.queryMessages(query: String): ArrayList<RemoteMessageStatusExpiry> {
    val stmt = this.prepare(query)
    try {
        // Column indexes are looked up once before stepping, so every row is read by position
        // instead of by name.
        val idIndex = CursorUtil.getColumnIndex(stmt, "message_id")
        val convIndex = CursorUtil.getColumnIndex(stmt, "conversation_id")
        val statusIndex = CursorUtil.getColumnIndex(stmt, "status")
        val expireIndex = CursorUtil.getColumnIndex(stmt, "expire_at")
        val results = ArrayList<RemoteMessageStatusExpiry>()
        while (stmt.step()) {
            val id = stmt.getText(idIndex)
            val convId = stmt.getText(convIndex)
            val status = stmt.getText(statusIndex)
            // A NULL expire_at maps to null instead of being read as a number.
            val expireAt = if (stmt.isNull(expireIndex)) null else stmt.getLong(expireIndex)
            results.add(RemoteMessageStatusExpiry(id, convId, status, expireAt))
        }
        return results
    } finally {
        stmt.close()
    }
}
