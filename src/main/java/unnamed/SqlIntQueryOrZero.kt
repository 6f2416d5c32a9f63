package unnamed

// Returns the first column of the first row as an Int, or 0 when the query yields no row.
suspend fun RoomConnection.queryIntOrZero(query: String, arg: String): Int {
    val stmt = prepare(query)
    try {
        stmt.bindText(1, arg)
        return when {
            stmt.step() -> stmt.getLong(0).toInt()
            else -> 0
        }
    } finally {
        stmt.close()
    }
}
