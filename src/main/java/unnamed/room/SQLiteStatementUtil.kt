package unnamed.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Room's column lookup by name (androidx.room.util.getColumnIndexOrThrow) under the name the generated readers call. */
object SQLiteStatementUtil {
    @JvmStatic
    fun columnIndexOf(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
