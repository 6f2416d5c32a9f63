package unnamed

import androidx.sqlite.SQLiteStatement

/**
 * Column lookups on a prepared statement for the hand-written Room DAOs, by name (Room's
 * SQLiteStatementUtil): getColumnIndex gives -1 for a missing column, getColumnIndexOrThrow fails.
 */
object CursorUtil {
    @JvmStatic
    fun getColumnIndex(stmt: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(stmt, name)

    @JvmStatic
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(stmt, name)

    @JvmStatic
    fun columnIndex(stmt: SQLiteStatement, name: String): Int = getColumnIndex(stmt, name)

    @JvmStatic
    fun columnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
