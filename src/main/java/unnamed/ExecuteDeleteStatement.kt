/*
 * Binds the conversation id to parameter 1, steps the SQL once, then closes the statement in
 * finally.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

public fun SQLiteConnection.executeDeleteStatement(
  sql: String,
  conversationId: String
): Unit {
  val statement = prepare(sql)
  try {
    statement.bindText(1, conversationId)
    statement.step()
  } finally {
    statement.close()
  }
}
