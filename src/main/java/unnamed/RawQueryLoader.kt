/*
 * Runs one SQL query and returns column 0 of every row as text, in row order; an empty result
 * gives an empty list, and the statement always closes.
 */
package unnamed

import java.util.ArrayList

class RawQueryLoader(
    private val scope: SqlConnection,
    private val sql: String,
) {
    fun load(): ArrayList<String> {
        val statement = scope.prepare(sql)
        try {
            val rows = ArrayList<String>()
            while (statement.step()) {
                rows.add(statement.getText(0))
            }
            return rows
        } finally {
            statement.close()
        }
    }
}
