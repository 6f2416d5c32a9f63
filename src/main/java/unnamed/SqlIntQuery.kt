package unnamed

// Binds [arg] to the first parameter, runs the statement once and returns how many rows it changed.
suspend fun RoomConnection.executeUpdate(query: String, arg: String): Int {
    val stmt = prepare(query)
    try {
        stmt.bindString(1, arg)
        stmt.step()
        return changedRowCount(this)
    } finally {
        stmt.close()
    }
}
