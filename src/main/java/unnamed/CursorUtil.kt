package unnamed

import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Column lookups on a prepared statement's result, as Room's generated queries use them. */
object CursorUtil {
    /** The index of the named result column, or -1 when the result has no such column. */
    @JvmStatic
    fun getColumnIndex(stmt: SQLiteStatement, name: String): Int =
        roomColumnIndex(stmt, name)

    /** The index of the named result column; throws IllegalArgumentException when it is absent. */
    @JvmStatic
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
        roomColumnIndexOrThrow(stmt, name)

    @JvmStatic
    fun columnIndex(stmt: SQLiteStatement, name: String): Int = getColumnIndex(stmt, name)

    @JvmStatic
    fun columnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
