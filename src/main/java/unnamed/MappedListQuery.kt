package unnamed

/**
 * Runs [sql] with the arguments bound by [binder] and maps every result row through [rowMapper].
 */
class MappedListQuery(
    private val sql: String,
    private val binder: adg,
    private val rowMapper: PositionRepository,
) : suspend (mhg) -> List<Any?> {
    override suspend fun invoke(connection: mhg): List<Any?> {
        val resultId = connection.P0(sql)
        // Arguments are bound before the first step. An empty result gives an empty list.
        try { binder.a().invoke(resultId)
            val result = ArrayList<Any?>()
            while (resultId.K0())
            {
                result.add(rowMapper.toEntity(resultId))
            }
            return result
        } finally {
            // Closed even when binding or the row mapper throws.
            resultId.close()
        }
    }
}
