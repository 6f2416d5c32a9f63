/*
 * Room adapter that rewrites one WalletOutput row with a plain UPDATE, so a change that breaks a
 * uniqueness constraint makes SQLite raise an error.
 */
package unnamed;

public final class UpdateOutputAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `outputs` SET `output_id` = ?,`asset_id` = ?,`transaction_hash` = ?,`output_index` = ?,`amount` = ?,`address` = ?,`pubkey_hex` = ?,`pubkey_type` = ?,`status` = ?,`created_at` = ?,`updated_at` = ? WHERE `output_id` = ?";
    }

    public UpdateOutputAdapter() {
    }

    public UpdateOutputAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqLiteStatement, Object item) {
        WalletOutput entity = (WalletOutput) item;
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
        // The last placeholder is the WHERE key; binding the same output_id as position 1 locates
        // the row by its current id and leaves that id as it was.
        sqLiteStatement.bindText(12, entity.getOutputId());
    }
}
