package unnamed

import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Column lookups by name on a prepared statement, as the query code calls them (Room's
 * SQLiteStatementUtil): the OrThrow forms throw when the result has no such column, the others
 * give -1.
 */
object StatementColumns {
    @JvmStatic fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        roomColumnIndexOrThrow(statement, name)

    @JvmStatic fun columnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        roomColumnIndexOrThrow(statement, name)

    @JvmStatic fun indexOrThrow(statement: SQLiteStatement, name: String): Int =
        roomColumnIndexOrThrow(statement, name)

    @JvmStatic fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
        roomColumnIndex(statement, name)

    @JvmStatic fun columnIndex(statement: SQLiteStatement, name: String): Int =
        roomColumnIndex(statement, name)

    @JvmStatic fun indexOf(statement: SQLiteStatement, name: String): Int =
        roomColumnIndex(statement, name)
}

/** The same lookups under the other name the query code uses; these give -1 for a missing column. */
object ColumnIndexes {
    @JvmStatic fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
        roomColumnIndex(statement, name)

    @JvmStatic fun indexOf(statement: SQLiteStatement, name: String): Int =
        roomColumnIndex(statement, name)
}
