package unnamed

/** A row of the `offsets` table; the write adapters bind its fields in column order. */
data class OffsetEntity(
    val key: String,  // key
    val timestamp: String,  // timestamp
)
