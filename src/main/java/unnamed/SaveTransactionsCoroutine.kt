/*
 * Hands all the given entities to the dao's delete adapter in one call on the connection.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

public suspend fun SaveTransactionsCoroutine(
	connection: SQLiteConnection,
	dao: CollectibleSearchDao,
	tokens: List<CollectibleSearchEntity>,
) {
	dao.deleteAdapter
		.handleMultiple(connection, tokens)
}
