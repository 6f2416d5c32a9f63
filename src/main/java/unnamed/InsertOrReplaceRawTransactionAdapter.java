package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Performs insert operations for the {@link Web3RawTransaction} entity.
 *
 * <p> This class is used internally by Room to perform insert operations for the {@code raw_transactions}
 * table.
 *
 */
public final class InsertOrReplaceRawTransactionAdapter extends androidx.room.EntityInsertAdapter<Web3RawTransaction> {
    public InsertOrReplaceRawTransactionAdapter() {}

    @Override
    public String createQuery() {
        // On a uniqueness conflict, SQLite deletes the existing row and inserts this one, so every
        // column is overwritten.
        return "INSERT OR REPLACE INTO `raw_transactions` (`hash`,`chain_id`,`account`,`nonce`,`raw`,`state`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Web3RawTransaction entity) {
        // Parameter positions must follow the column list in createQuery. Reordering either side
        // silently stores values in the wrong columns.
        statement.bindText(1, entity.getHash());
        statement.bindText(2, entity.getChainId());
        statement.bindText(3, entity.getAccount());
        statement.bindText(4, entity.getNonce());
        statement.bindText(5, entity.getRaw());
        statement.bindText(6, entity.getState());
        statement.bindText(7, entity.getCreatedAt());
        statement.bindText(8, entity.getUpdatedAt());
    }

    public InsertOrReplaceRawTransactionAdapter(int i) {}
}
