/*
 * UPDATE OR REPLACE of a whole inscription_items row found by its hash. If the new values clash
 * with another row's unique constraint, SQLite deletes that other row instead of failing. The DAO
 * keeps this as its update adapter.
 */
package unnamed;

public final class InscriptionItemUpdateOrReplaceAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public InscriptionItemUpdateOrReplaceAdapter() {}

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `inscription_items` SET `inscription_hash` = ?,`collection_hash` = ?,`sequence` = ?,`content_type` = ?,`content_url` = ?,`occupied_by` = ?,`occupied_at` = ?,`created_at` = ?,`updated_at` = ?,`owner` = ?,`traits` = ? WHERE `inscription_hash` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        InscriptionItem entity = (InscriptionItem) value;
        // A null statement or entity throws before any value is bound.
        statement.getClass();
        entity.getClass();
        // Parameters 1 to 11 follow the SET list. The required text columns are bound straight
        // from the entity's getters.
        statement.bindText(1, entity.getInscriptionHash());
        statement.bindText(2, entity.getCollectionHash());
        statement.bindLong(3, entity.getSequence());
        statement.bindText(4, entity.getContentType());
        statement.bindText(5, entity.getContentUrl());
        String occupiedBy = entity.getOccupiedBy();
        // Each optional column (occupied_by, occupied_at, owner, traits) becomes SQL NULL when the
        // entity has no value.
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
        // Parameter 12 repeats the hash for the WHERE clause, so the row keeps its key while the
        // other columns change.
        statement.bindText(12, entity.getInscriptionHash());
    }

    public InscriptionItemUpdateOrReplaceAdapter(int i) {}
}
