/*
 * Room insert adapter for WalletOutput rows in the outputs table. Its INSERT OR IGNORE statement
 * makes SQLite skip, without an error, a row that would break a uniqueness constraint.
 */
package unnamed;

public final class InsertOrIgnoreOutputAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `outputs` (`output_id`,`asset_id`,`transaction_hash`,`output_index`,`amount`,`address`,`pubkey_hex`,`pubkey_type`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public InsertOrIgnoreOutputAdapter() {
    }

    public InsertOrIgnoreOutputAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqLiteStatement, Object item) {
        WalletOutput entity = (WalletOutput) item;
        // Indexes are 1-based and follow the column list order in createQuery; output_index is the
        // only value bound as a long, the rest as text. Reordering the columns requires reordering
        // these calls.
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
    }
}
