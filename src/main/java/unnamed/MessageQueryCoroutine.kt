/*
 * Runs the given SQL and maps every result row to a FloodMessage built from its message_id, data
 * and created_at text columns, closing the statement whether or not the read succeeds.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

public suspend fun MessageQueryCoroutine(
    connection: SQLiteConnection,
    sql: String,
): List<FloodMessage> {
    val statement = connection.prepare(sql)
    try {
        // Indices are resolved by name once, before stepping; a missing column throws here.
        val messageIdIndex = getColumnIndexOrThrow(statement, "message_id")
        val dataIndex = getColumnIndexOrThrow(statement, "data")
        val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
        val result = ArrayList<FloodMessage>()
        while (statement.step()) {
            val messageId = statement.getText(messageIdIndex)
            val data = statement.getText(dataIndex)
            val createdAt = statement.getText(createdAtIndex)
            result.add(FloodMessage(messageId, data, createdAt))
        }
        return result
    } finally {
        statement.close()
    }
}
