package unnamed

class FlushDatabaseCoroutine(private val owner: AppContainer) {
    /**
     * Flushes the database of the owner's dependencies.
     *
     * @return always false.
     */
    suspend fun run(): Boolean {
        // No dispatcher is switched, so this runs on the caller's context.
        owner.dependencies.database().flush()
        return false
    }
}
