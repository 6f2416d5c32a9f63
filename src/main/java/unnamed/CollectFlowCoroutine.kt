/*
 * Looks up the handler registered for the given state store and runs it on the database connection
 * with the collector.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

import kotlin.Unit

suspend fun collectFlow(
    database: SqlConnection,
    functionRef: StateStore,
    collector: DataCollector
): Unit {
    val end: StateHandler = StateStore.handlerOf(functionRef)
    end.handle(database, collector)
}
