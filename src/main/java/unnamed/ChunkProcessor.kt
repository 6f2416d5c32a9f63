package unnamed

class ChunkProcessor(
    val manager: FavoriteAppDaoImpl,
    val tasks: Array<FavoriteApp>,
) : suspend (Database) -> Unit {
    /**
     * Inserts the whole tasks array through one adapter call on the given database.
     */
    override suspend fun invoke(db: Database) {
        val insertAdapter = FavoriteAppDaoImpl.getInsertAdapter(manager)
        insertAdapter.insert(db, tasks)
    }
}
