package unnamed

class DatabaseQueryCoroutine(
    private val query: String,
    private val firstParam: String,
    private val secondParam: String,
) {
    /**
     * Must be set before invoke, or lateinit access throws.
     */
    lateinit var db: bbg

    suspend operator fun invoke(): Int {
        return db.N0(query).use { statement ->
            statement.z(1, firstParam)
            statement.z(2, secondParam)
            // The statement is closed either way. Returns the first column of the first row, or 0
            // when there is no row.
            if (statement.I0()) statement.getLong(0).toInt() else 0
        }
    }
}
