/*
 * Deletes a chains row by its chain_id: bind puts the entity's id into the single placeholder of
 * the DELETE built by createQuery.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class ChainDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ChainDeleteAdapter() {}

    public ChainDeleteAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "DELETE FROM `chains` WHERE `chain_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        ItemState value = (ItemState) entity;
        // These getClass calls throw NullPointerException early when the statement or entity is
        // null.
        statement.getClass();
        //noinspection ConstantConditions
        value.getClass();
        statement.bindText(1, value.getChainId());
    }
}
