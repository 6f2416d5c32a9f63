/*
 * Syncs the stored open positions for one asset with the given list. An empty list deletes all of
 * the asset's open positions. Otherwise, positions whose ids are not listed are removed first,
 * then the list is upserted.
 */
package unnamed

internal suspend fun sendPending(repo: TokenRepository, assetId: String, pendingSwaps: ArrayList<OrderEvent>) {
        if (pendingSwaps.isEmpty()) {
            (repo.positionDao as PositionDaoImpl).deleteOpenPositions(assetId)
            return
        }
        val pendingSwapIds = pendingSwaps.map { it.positionId }
        (repo.positionDao as PositionDaoImpl).deleteOpenPositionsNotIn(assetId, pendingSwapIds)
        (repo.positionDao as PositionDaoImpl).upsertPositions(pendingSwaps)
    }
