package unnamed

/**
 * The connection that the generated query and statement code runs on: `db.prepare(sql)`,
 * `db.compileStatement(sql)` and the execSQL helpers all take it. It is Room's SQLiteConnection.
 */
typealias Database = androidx.sqlite.SQLiteConnection
