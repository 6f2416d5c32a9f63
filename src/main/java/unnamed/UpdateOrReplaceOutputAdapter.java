/*
 * Room adapter that rewrites one WalletOutput row in the outputs table. UPDATE OR REPLACE makes
 * SQLite delete any other row the new values would collide with on a uniqueness constraint,
 * instead of failing.
 */
package unnamed;

public final class UpdateOrReplaceOutputAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `outputs` SET `output_id` = ?,`asset_id` = ?,`transaction_hash` = ?,`output_index` = ?,`amount` = ?,`address` = ?,`pubkey_hex` = ?,`pubkey_type` = ?,`status` = ?,`created_at` = ?,`updated_at` = ? WHERE `output_id` = ?";
    }

    public UpdateOrReplaceOutputAdapter() {
    }

    public UpdateOrReplaceOutputAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqLiteStatement, Object item) {
        WalletOutput entity = (WalletOutput) item;
        // Positions 1 to 11 set the columns in query order, with only output_index bound as a
        // long.
        sqLiteStatement.bindText(1, entity.getOutputId());
        sqLiteStatement.bindText(2, entity.getAssetId());
        sqLiteStatement.bindText(3, entity.getTransactionHash());
        sqLiteStatement.bindLong(4, entity.getOutputIndex());
        sqLiteStatement.bindText(5, entity.getAmount());
        sqLiteStatement.bindText(6, entity.getAddress());
        sqLiteStatement.bindText(7, entity.getPubkeyHex());
        sqLiteStatement.bindText(8, entity.getPubkeyType());
        sqLiteStatement.bindText(9, entity.getStatus());
        sqLiteStatement.bindText(10, entity.getCreatedAt());
        sqLiteStatement.bindText(11, entity.getUpdatedAt());
        // The twelfth placeholder is the WHERE key and takes the same output_id as the first, so
        // the row is found by its current id and the id stays unchanged.
        sqLiteStatement.bindText(12, entity.getOutputId());
    }
}
