package unnamed

import androidx.room.util.getTotalChangedRows

class BindAndExecuteCoroutine(
    val sql: String,
    val args: List<String>,
) {
    suspend operator fun invoke(
        database: Database,
    ): Any? {
        val statement = database.prepare(sql)
        // The statement is closed when binding, stepping or counting fails, and after the count.
        val changes = try {
            // Arguments are bound in list order starting at index 1, so args[0] fills the first
            // parameter.
            args.forEachIndexed { index: Int, value: String ->
                statement.bindText(index + 1, value)
            }
            statement.step()
            getTotalChangedRows(database)
        } catch (e: Throwable) {
            statement.close()
            throw e
        }
        statement.close()
        return changes
    }
}
