/*
 * Routes SQL statements and queries through DatabaseCalls.perform, launches table observers in a
 * given scope and exposes the database's coroutine context. Every query helper ends in
 * queryInternal.
 */
package unnamed

import android.database.Cursor
import android.os.CancellationSignal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun execSql(db: Database, sql: String, args: Array<Any?>) {
    // Passes false then true to perform, the opposite flags from queryInternal.
    DatabaseCalls.perform(db, false, true) { connection -> connection.execSql(sql, args) }
}

fun launchObserver(
    scope: ObserverScope,
    db: Database,
    tables: Array<String>,
    function: () -> Unit
): Job {
    // Returns the launched Job, so cancelling it stops the observation.
    return scope.launch { TableObserver.observe(db, tables, function) }
}

fun query(db: Database, query: SqlQuery, signal: CancellationSignal?): Cursor {
    return queryInternal(db, query.toRawQuery(), signal)
}

fun queryInternal(db: Database, query: RawQuery, signal: CancellationSignal?): Cursor {
    // read-only, outside a transaction
    return DatabaseCalls.perform(db, true, false) { connection -> connection.query(query, signal) } as Cursor
}

fun rawQuery(db: Database, sql: String): Cursor {
    val args = arrayOf<Any?>()
    // The statement is bound with an empty argument array, and no cancellation signal is passed.
    return queryInternal(db, RawQuery(sql) { statement -> statement.bindAll(args) }, null)
}

fun transactionContext(db: Database): CoroutineContext = db.getCoroutineContext()
