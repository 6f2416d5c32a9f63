/*
 * Inserts a batch of items over the given connection through the insert adapter that the
 * repository supplies.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

suspend fun batchSaveCoroutine(receiver: SqlConnection, repository: BatchRepository, items: Array<BatchItem2>) {
    val adapter = BatchRepository.insertAdapterOf(repository)

    adapter.insert(receiver, items)
}
