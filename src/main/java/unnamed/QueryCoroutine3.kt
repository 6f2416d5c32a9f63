/*
 * Returns the first column of the first row as an Int, or 0 when no row comes back.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

suspend fun SqlConnection.queryCoroutine3(
    query: String,
): Int {
    prepare(query).use { return if (it.step()) it.getLong(0).toInt() else 0 }
}
