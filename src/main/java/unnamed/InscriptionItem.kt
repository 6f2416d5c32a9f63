package unnamed

/** A row of the `inscription_items` table; the write adapters bind its fields in column order. */
data class InscriptionItem(
    val inscriptionHash: String,  // inscription_hash
    val collectionHash: String,  // collection_hash
    val sequence: Long,  // sequence
    val contentType: String,  // content_type
    val contentUrl: String,  // content_url
    val occupiedBy: String?,  // occupied_by
    val occupiedAt: String?,  // occupied_at
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
    val owner: String?,  // owner
    val traits: String?,  // traits
)
