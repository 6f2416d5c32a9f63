/*
 * Runs sql and builds one QueryRow per row: columns 0 and 1 as text, column 2 as text or null,
 * columns 3 and 4 read as longs and narrowed to Int.
 */
package unnamed

suspend fun Database.queryList(sql: String): List<QueryRow> {
    val stmt = prepare(sql)

    val list = mutableListOf<QueryRow>()
    try {
        while (stmt.step()) {
            val column0 = stmt.getText(0)
            val column1 = stmt.getText(1)
            val column2 = if (stmt.isNull(2)) null else stmt.getText(2)
            // toInt keeps the low 32 bits, so 4294967297 becomes 1.
            val column3 = stmt.getLong(3).toInt()
            val column4 = stmt.getLong(4).toInt()

            list += QueryRow(column0, column1, column2, column3, column4)
        }
    } finally {
        // The statement is closed even when a step or read throws.
        stmt.close()
    }
    return list
}
