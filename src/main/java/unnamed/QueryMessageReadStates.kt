/*
 * Runs a query bound to a cutoff, a set of conversation IDs and a row limit, and maps each result
 * row to a MessageReadStatus. The statement is closed on every path.
 */
package unnamed

import unnamed.CursorUtil.getColumnIndexOrThrow

class QueryMessageReadStates(
    val sql: String,
    val cutoff: Long,
    val conversationIds: Collection<String>,
    val count: Int,
    val limit: Int,
) {
    suspend fun SqlConnection.run(): ArrayList<MessageReadStatus> {
        val stmt = prepare(sql);
        try {
            stmt.bindLong(1, cutoff);
            // The IDs fill placeholders in iteration order, starting at 2 because 1 holds the
            // cutoff.
            var index = 2;
            for (item in conversationIds) {
                stmt.bindText(index, item);
                index++;
            }
            // The limit goes at count + 2, so count must equal the number of IDs. For example,
            // three IDs fill slots 2–4 and the limit goes in slot 5.
            stmt.bindLong(count + 2, limit.toLong());
            val columnIndexOrThrow = getColumnIndexOrThrow(stmt, "message_id");
            val columnIndexOrThrow2 = getColumnIndexOrThrow(stmt, "conversation_id");
            val columnIndexOrThrow3 = getColumnIndexOrThrow(stmt, "has_read");
            var a = ArrayList<MessageReadStatus>();
            while (stmt.step()) {
                // has_read is read as a long, and any nonzero value counts as read.
                a.add(MessageReadStatus(stmt.getText(columnIndexOrThrow), stmt.getText(columnIndexOrThrow2), stmt.getLong(columnIndexOrThrow3).toInt() != 0));
            }
            return a
        } finally {
            stmt.close()
        }
    }
}
