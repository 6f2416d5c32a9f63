package unnamed

import androidx.sqlite.execSQL

/** Database helpers (written from SqlitePragmaSetup's use). */
object AppDirs {
    /** Runs one SQL statement that returns no rows on [connection]. */
    @JvmStatic
    fun execSql(connection: SqlConnection, sql: String) {
        connection.execSQL(sql)
    }
}
