/*
 * Deletes all messages_metas rows for one message_id, closing the statement even if binding or
 * stepping throws.
 */
package unnamed

public suspend fun deleteMessageMetas(connection: SqlConnection, messageId: String) {
  val _stmt: SqlStatement = connection.prepare("DELETE FROM messages_metas WHERE message_id = ?")
  val _argIndex: Int = 1
  try {
    _stmt.bindText(_argIndex, messageId)
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
