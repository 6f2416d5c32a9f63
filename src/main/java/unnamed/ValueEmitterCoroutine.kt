package unnamed

/**
 * Inserts all emitters in one call on the given connection.
 */
suspend fun valueEmitterCoroutine(db: SqlConnection, owner: ChannelOwner2, emitters: Array<MarketFavorite>) {
    owner.adapterOf().insert(db, emitters)
}
