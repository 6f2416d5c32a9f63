/*
 * Deletes a WalletOutput row from the outputs table through Room: bind casts the item and puts its
 * output_id into the single placeholder of the WHERE clause.
 */
package unnamed;

public final class DeleteOutputAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `outputs` WHERE `output_id` = ?";
    }

    public DeleteOutputAdapter() {
    }

    public DeleteOutputAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqLiteStatement, Object item) {
        WalletOutput entity = (WalletOutput) item;
        sqLiteStatement.bindText(1, entity.getOutputId());
    }
}
