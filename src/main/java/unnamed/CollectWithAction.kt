/*
 * Upserts the given BadgeItem through the adapter obtained from the store.
 */
package unnamed

suspend fun CollectWithAction(store: PerpsMarketDao, action: BadgeItem, db: SqlConnection) {
    val upsertAdapter = PerpsMarketDao.upsertAdapterOf(store)
    upsertAdapter.upsert(db, action)
}
