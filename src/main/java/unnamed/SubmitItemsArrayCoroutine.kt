/*
 * Inserts the array of item entities over the given connection through the service's insertion
 * adapter.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

suspend fun submitItemsArrayCoroutine(
    db: SqlConnection,
    adapter: ItemArrayService,
    list: Array<ItemEntity>,
) {
    adapter.insertionAdapter().insertArray(db, list)
}
