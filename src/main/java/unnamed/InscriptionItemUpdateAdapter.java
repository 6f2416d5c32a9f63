/*
 * Plain UPDATE that rewrites every column of the inscription_items row whose hash matches the
 * entity. An entity with no stored row changes nothing. The DAO uses it as the update half of its
 * upsert adapter.
 */
package unnamed;

public final class InscriptionItemUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public InscriptionItemUpdateAdapter() {}

    @Override
    public final String createQuery() {
        return "UPDATE `inscription_items` SET `inscription_hash` = ?,`collection_hash` = ?,`sequence` = ?,`content_type` = ?,`content_url` = ?,`occupied_by` = ?,`occupied_at` = ?,`created_at` = ?,`updated_at` = ?,`owner` = ?,`traits` = ? WHERE `inscription_hash` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        InscriptionItem entity = (InscriptionItem) value;
        // Both arguments are null-checked before binding starts.
        statement.getClass();
        entity.getClass();
        // Parameters 1 to 11 fill the SET list in column order. Fields without a null branch must
        // hold text.
        statement.bindText(1, entity.getInscriptionHash());
        statement.bindText(2, entity.getCollectionHash());
        statement.bindLong(3, entity.getSequence());
        statement.bindText(4, entity.getContentType());
        statement.bindText(5, entity.getContentUrl());
        String occupiedBy = entity.getOccupiedBy();
        // Optional fields bind SQL NULL, clearing the stored value when the entity has none.
        if (occupiedBy == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, occupiedBy);
        }
        String occupiedAt = entity.getOccupiedAt();
        if (occupiedAt == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, occupiedAt);
        }
        statement.bindText(8, entity.getCreatedAt());
        statement.bindText(9, entity.getUpdatedAt());
        String owner = entity.getOwner();
        if (owner == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, owner);
        }
        String traits = entity.getTraits();
        if (traits == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, traits);
        }
        // The twelfth parameter is the WHERE key: the same hash bound first. The row is found by
        // its current hash, and its key is written back unchanged.
        statement.bindText(12, entity.getInscriptionHash());
    }

    public InscriptionItemUpdateAdapter(int i) {}
}
