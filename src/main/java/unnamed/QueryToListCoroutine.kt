/*
 * Runs the SQL on the connection and collects column 0 of every row into a list, closing the
 * cursor even when a step throws.
 */
package unnamed

import java.util.ArrayList

suspend fun <T> RoomConnection.queryToList(
    sql: String,
) : ArrayList<T> {
    val cursor = this.prepare(sql)
    try {
        val result = ArrayList<T>()
        while (cursor.step()) {
            result += (cursor.readColumn(0) as T)
        }
        return result
    } finally {
        cursor.close()
    }
}
