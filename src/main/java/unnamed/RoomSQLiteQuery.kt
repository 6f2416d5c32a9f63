package unnamed

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A query of the app's own searches (SearchQueries): its SQL and its arguments, bound by position
 * (1-based) before it runs; an argument left unbound stays NULL.
 */
class RoomSQLiteQuery(private val query: String, val args: Array<Any?>, val tag: Any?) : SupportSQLiteQuery {
    override val sql: String
        get() = query

    override val argCount: Int
        get() = args.size

    fun bindString(index: Int, value: String) {
        args[index - 1] = value
    }

    fun bindNull(index: Int) {
        args[index - 1] = null
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        args.forEachIndexed { i, value -> if (value == null) statement.bindNull(i + 1) else statement.bindString(i + 1, value.toString()) }
    }
}
