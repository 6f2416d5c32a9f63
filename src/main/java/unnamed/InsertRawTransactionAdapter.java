package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Inserts informations for the {@link Web3RawTransaction} entity.
 *
 * <p> This class is used internally by Room to perform insert operations for the {@code raw_transactions}
 * table.
 *
 */
public final class InsertRawTransactionAdapter extends androidx.room.EntityInsertAdapter<Web3RawTransaction> {
    public InsertRawTransactionAdapter() {}

    @Override
    public String createQuery() {
        // Plain INSERT fails on a uniqueness conflict. The upsert adapter relies on that failure
        // to fall back to the update.
        return "INSERT INTO `raw_transactions` (`hash`,`chain_id`,`account`,`nonce`,`raw`,`state`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Web3RawTransaction entity) {
        // Parameter positions must follow the column list in createQuery, or values land in the
        // wrong columns.
        statement.bindText(1, entity.getHash());
        statement.bindText(2, entity.getChainId());
        statement.bindText(3, entity.getAccount());
        statement.bindText(4, entity.getNonce());
        statement.bindText(5, entity.getRaw());
        statement.bindText(6, entity.getState());
        statement.bindText(7, entity.getCreatedAt());
        statement.bindText(8, entity.getUpdatedAt());
    }

    public InsertRawTransactionAdapter(int i) {}
}
