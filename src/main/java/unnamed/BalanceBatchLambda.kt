/*
 * Upserts badge items on this connection through the owner DAO's upsert adapter.
 */
package unnamed

internal suspend fun SqlConnection.runBalanceBatch(owner: PerpsMarketDao, items: List<BadgeItem>) {
    PerpsMarketDao.upsertAdapterOf(owner).upsert(this, items)
}
