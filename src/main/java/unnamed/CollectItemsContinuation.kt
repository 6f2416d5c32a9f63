/*
 * Inserts all given items through the processor's item writer over the SQLite connection.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

suspend fun collectItems(interactor: ItemProcessor, items: List<*>, sqlClient: SqlConnection) {
    ItemProcessor.itemWriterOf(interactor).insertAll(sqlClient, items)
}
