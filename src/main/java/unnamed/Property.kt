package unnamed

/** A row of the `properties` table; the write adapters bind its fields in column order. */
data class Property(
    val key: String,  // key
    val value: String,  // value
    val updatedAt: String,  // updated_at
)
