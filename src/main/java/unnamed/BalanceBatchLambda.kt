package unnamed

internal suspend fun SqlConnection.runBalanceBatch(owner: PerpsMarketDao, items: List<BalanceInfo>) {
    // Every item is upserted in one call through this connection.
    owner.getUpsertAdapter().upsertAll(this, items)
}
