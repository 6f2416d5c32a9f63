package unnamed

import androidx.room.util.getTotalChangedRows

suspend fun SqlConnection.executeStatement(sql: String, args: List<String>): Long {
    val statement = prepare(sql)
    val changes: Int
    try {
        // SQL parameter indices start at 1
        args.forEachIndexed { index, txt ->
            statement.bindText(index + 1, txt)
        }
        statement.step()
        changes = getTotalChangedRows(this)
    } catch (e: Throwable) {
        // Closed here only on failure; on success it is closed after the count is read.
        statement.close()
        throw e
    }
    statement.close()
    return changes.toLong()
}
