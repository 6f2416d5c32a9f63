package unnamed

import androidx.sqlite.SQLiteStatement

/** Column lookups of the generated DAO code, over Room's SQLiteStatement utilities. */
object CursorUtil {
    /** Index of [name] in the statement's result columns, or -1. */
    @JvmStatic fun getColumnIndex(stmt: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(stmt, name)

    /** Index of [name] in the statement's result columns; throws when it is absent. */
    @JvmStatic fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(stmt, name)

    @JvmStatic fun columnIndex(stmt: SQLiteStatement, name: String): Int = getColumnIndex(stmt, name)

    @JvmStatic fun columnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
