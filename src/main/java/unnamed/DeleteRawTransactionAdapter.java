package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Deletes informations for the {@link Web3RawTransaction} entity.
 *
 * <p> This class is used internally by Room to perform delete operations on the
 * {@code raw_transactions} table.
 *
 */
public final class DeleteRawTransactionAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Web3RawTransaction> {
    public DeleteRawTransactionAdapter() {}

    @Override
    public String createQuery() {
        // Matches on hash alone, so chain_id plays no part here, unlike deleteByHashAndChainId.
        return "DELETE FROM `raw_transactions` WHERE `hash` = ?";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Web3RawTransaction entity) {
        statement.bindText(1, entity.getHash());
    }

    public DeleteRawTransactionAdapter(int i) {}
}
