package unnamed

import androidx.room.Dao
import androidx.room.Transaction

@Dao
interface TransferStore : Listener {
    /**
     * Skips the event when the stored position, unless it is opening or adding,
     * has a newer timestamp. Keeps the stored note when the event's note is blank.
     */
    @Transaction
    suspend fun upsertIfNewer(event: OrderEvent) {
        val existing = getPositionById(event.positionId)
        // Rows that are opening or adding, or that have no timestamp, are always overwritten.
        if (existing != null && existing.status != "opening" && existing.status != "adding") {
            val existingTs = existing.timestamp?.let { parseOffsetDateTime(it) }
            if (existingTs != null) {
                val newTs = parseOffsetDateTime(event.updatedAt)
                // Seconds are compared first, then nanoseconds, so an equal timestamp still passes
                // and overwrites the row.
                if (
                    newTs.toEpochSecond() < existingTs.toEpochSecond() ||
                    (newTs.toEpochSecond() == existingTs.toEpochSecond() && newTs.toLocalTime().nano < existingTs.toLocalTime().nano)
                ) {
                    return
                }
            }
        }
        val finalEvent = if (event.note.isBlank()) {
            // A blank note keeps the stored note, or becomes empty when there is no stored row.
            event.copy(note = existing?.note ?: "")
        } else {
            event
        }
        upsertPosition(finalEvent)
    }

    /**
     * All updates share one transaction and are applied in list order.
     */
    @Transaction
    suspend fun processEach(positions: List<OrderEvent>) {
        for (pos in positions) {
            updatePosition(pos)
        }
    }
}
