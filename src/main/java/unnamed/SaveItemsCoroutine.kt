/*
 * Hands the whole item list to the repository's entity adapter in one handleMultiple call on the
 * given connection.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

class SaveItemsCoroutine(
    val repository: ItemDao,
    val items: List<Item>,
) {
    suspend operator fun invoke(connection: SqlConnection) {
        repository.entityAdapter.handleMultiple(connection, items)
    }
}
