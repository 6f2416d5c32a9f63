/*
 * INSERT OR REPLACE of a full inscription_items row. On a uniqueness conflict, SQLite deletes the
 * stored row and inserts this one, so the whole row is overwritten, including optional fields that
 * are now NULL. The DAO's insert method uses this adapter.
 */
package unnamed;

public final class InscriptionItemInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter {
    public InscriptionItemInsertOrReplaceAdapter() {}

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `inscription_items` (`inscription_hash`,`collection_hash`,`sequence`,`content_type`,`content_url`,`occupied_by`,`occupied_at`,`created_at`,`updated_at`,`owner`,`traits`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        InscriptionItem entity = (InscriptionItem) value;
        // Null arguments throw here, so nothing is bound for them.
        statement.getClass();
        entity.getClass();
        // Binding order mirrors createQuery's column list. Fields without a null branch here must
        // hold text in the entity.
        statement.bindText(1, entity.getInscriptionHash());
        statement.bindText(2, entity.getCollectionHash());
        statement.bindLong(3, entity.getSequence());
        statement.bindText(4, entity.getContentType());
        statement.bindText(5, entity.getContentUrl());
        String occupiedBy = entity.getOccupiedBy();
        // An absent occupier, occupation time, owner or traits value is stored as SQL NULL,
        // replacing whatever the old row held.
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
    }

    public InscriptionItemInsertOrReplaceAdapter(int i) {}
}
