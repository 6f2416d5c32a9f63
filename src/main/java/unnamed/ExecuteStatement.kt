package unnamed

suspend fun SqlConnection.executeStatement(sql: String, args: List<String>): Long {
    val statement = prepare(sql)
    val changes: Int
    try {
        // SQL parameter indices start at 1
        args.forEachIndexed { index, txt ->
            statement.bindText(index + 1, txt)
        }
        statement.step()
        changes = getChangesCount()
    } catch (e: Throwable) {
        // Closed here only on failure; on success it is passed to finishStatement instead.
        statement.close()
        throw e
    }
    return statement.finishStatement(changes)
}
