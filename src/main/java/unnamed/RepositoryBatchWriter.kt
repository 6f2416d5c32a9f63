/*
 * Hands the whole item list to the repository's insert adapter, using the given connection.
 */
package unnamed

public suspend fun writeRepositoryBatch(scope: RoomConnection, repository: PositionRepository, items: List<OrderRequest>) {
    PositionRepository.insertAdapter(repository).insert(scope, items)
}
