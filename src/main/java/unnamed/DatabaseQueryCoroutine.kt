/*
 * Binds two text parameters into a SQL query and returns the first row's first column as an Int,
 * or 0 when there is no row.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class DatabaseQueryCoroutine(
    private val query: String,
    private val firstParam: String,
    private val secondParam: String,
) {
    /**
     * Must be assigned before invoke.
     */
    lateinit var db: SQLiteConnection

    suspend operator fun invoke(): Int {
        return db.prepare(query).use { statement ->
            statement.bindText(1, firstParam)
            statement.bindText(2, secondParam)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }
}
