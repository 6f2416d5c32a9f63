package unnamed

class PositionResolver(
    private val repository: PositionRepository,
    private val fallback: Position,
    private val uniqueKey: String,
) {
    // Stores the fallback, then returns the persisted copy if one can be read back
    suspend fun resolve(): Position {
        val callable = repository.dao
        // The write comes before the read, so the read-back returns the stored row. Without a row,
        // the fallback is returned.
        callable.updatePosition(fallback)
        val persisted = callable.getPositionById(uniqueKey)
        if (persisted != null) {
            return persisted.toPosition()
        }
        return fallback
    }
}
