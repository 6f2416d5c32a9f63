package unnamed

class BindLongQuery(
    val sql: String,
    val key: Long,
    val params: Collection<String>
) {
    suspend fun execute(connection: bbg): Long {
        val stmt = connection.N0(sql)
        return try {
            stmt.i(1, key)
            // Index 1 is taken by key, so params bind from 2 in collection order.
            var index = 2
            for (param in params) {
                stmt.z(index++, param)
            }
            // The result is 0 when I0() returns false.
            val value = if (stmt.I0()) stmt.getLong(0) else 0L
            value
        } finally {
            stmt.close()
        }
    }
}
