/*
 * Deletes the inscription_items row matching an entity's inscription_hash. The hash is the only
 * value bind reads from the entity.
 */
package unnamed;

public final class InscriptionItemDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public InscriptionItemDeleteAdapter() {}

    @Override
    public final String createQuery() {
        return "DELETE FROM `inscription_items` WHERE `inscription_hash` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        InscriptionItem entity = (InscriptionItem) value;
        // Both arguments are null-checked before anything is bound.
        statement.getClass();
        entity.getClass();
        statement.bindText(1, entity.getInscriptionHash());
    }

    public InscriptionItemDeleteAdapter(int i) {}
}
