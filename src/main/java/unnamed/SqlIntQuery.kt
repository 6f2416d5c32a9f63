package unnamed

import androidx.room.util.getTotalChangedRows as changedRowCount

// Binds [arg] to the first parameter, runs the statement once and returns how many rows it changed.
suspend fun RoomConnection.executeUpdate(query: String, arg: String): Int {
    // Closed in finally, so a failing bind or step still releases it.
    val stmt = prepare(query)
    try {
        stmt.bindText(1, arg)
        stmt.step()
        return changedRowCount(this)
    } finally {
        stmt.close()
    }
}
