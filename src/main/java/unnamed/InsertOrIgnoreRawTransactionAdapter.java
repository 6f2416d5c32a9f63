package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Performs insert operations for the {@link Web3RawTransaction} entity.
 *
 * <p> This class is used internally by Room to perform insert operations for the {@code raw_transactions}
 * table.
 *
 */
public final class InsertOrIgnoreRawTransactionAdapter extends androidx.room.EntityInsertAdapter<Web3RawTransaction> {
    public InsertOrIgnoreRawTransactionAdapter() {}

    @Override
    public String createQuery() {
        // On a uniqueness conflict, the incoming row is skipped and the stored row stays
        // unchanged, with no error raised.
        return "INSERT OR IGNORE INTO `raw_transactions` (`hash`,`chain_id`,`account`,`nonce`,`raw`,`state`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Web3RawTransaction entity) {
        // Parameter positions must follow the column list in createQuery. Changing one without the
        // other shifts values into the wrong columns.
        statement.bindText(1, entity.getHash());
        statement.bindText(2, entity.getChainId());
        statement.bindText(3, entity.getAccount());
        statement.bindText(4, entity.getNonce());
        statement.bindText(5, entity.getRaw());
        statement.bindText(6, entity.getState());
        statement.bindText(7, entity.getCreatedAt());
        statement.bindText(8, entity.getUpdatedAt());
    }

    public InsertOrIgnoreRawTransactionAdapter(int i) {}
}
