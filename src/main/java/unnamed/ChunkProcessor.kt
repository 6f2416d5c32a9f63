/*
 * Inserts every FavoriteApp in tasks through the manager's insert adapter, into the database
 * passed to invoke.
 */
package unnamed

class ChunkProcessor(
    val manager: FavoriteAppDaoImpl,
    val tasks: Array<FavoriteApp>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : (Database) -> Unit {
    override fun invoke(db: Database) {
        val insertAdapter = FavoriteAppDaoImpl.getInsertAdapterOfFavoriteApp(manager)
        insertAdapter.insert(db, tasks)
    }
}
