/*
 * Room insert adapter for WalletOutput rows. INSERT OR REPLACE deletes any existing row that
 * conflicts on a uniqueness constraint and writes the new one in its place, so the insert acts as
 * an upsert.
 */
package unnamed;

public final class InsertOrReplaceOutputAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `outputs` (`output_id`,`asset_id`,`transaction_hash`,`output_index`,`amount`,`address`,`pubkey_hex`,`pubkey_type`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public InsertOrReplaceOutputAdapter() {
    }

    public InsertOrReplaceOutputAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement sqLiteStatement, Object item) {
        WalletOutput entity = (WalletOutput) item;
        // Positions 1 to 11 match the column list order; only output_index is bound as a long.
        // Changing either the query or these calls alone misaligns every later value.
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
