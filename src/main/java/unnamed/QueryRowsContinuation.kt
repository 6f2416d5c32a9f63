/*
 * A callable suspend function that runs the stored SQL on a given connection and turns each row
 * into a QueryRecord. Column 0 is read as required text and columns 1 to 3 as nullable text. The
 * statement is closed in finally even if reading fails.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class QueryRowsContinuation(
    private val sql: String,
) : suspend (SQLiteConnection) -> List<QueryRecord> {

    override suspend fun invoke(connection: SQLiteConnection): List<QueryRecord> {
        val statement = connection.prepare(sql)
        try {
            val list = ArrayList<QueryRecord>()
            while (statement.step()) {
                val column0 = statement.getText(0)
                val column1 = if (statement.isNull(1)) null else statement.getText(1)
                val column2 = if (statement.isNull(2)) null else statement.getText(2)
                val column3 = if (statement.isNull(3)) null else statement.getText(3)
                list.add(QueryRecord(column0, column1, column2, column3))
            }
            return list
        } finally {
            statement.close()
        }
    }
}
