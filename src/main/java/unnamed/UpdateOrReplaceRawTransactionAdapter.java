package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Updates informations for the {@link Web3RawTransaction} entity.
 *
 * <p> This class is used internally by Room to perform update operations for the {@code raw_transactions}
 * table.
 *
 */
public final class UpdateOrReplaceRawTransactionAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Web3RawTransaction> {
    public UpdateOrReplaceRawTransactionAdapter() {}

    @Override
    public String createQuery() {
        // OR REPLACE means that if the new values collide with another row's unique key, SQLite
        // deletes that other row so the update can proceed.
        return "UPDATE OR REPLACE `raw_transactions` SET `hash` = ?,`chain_id` = ?,`account` = ?,`nonce` = ?,`raw` = ?,`state` = ?,`created_at` = ?,`updated_at` = ? WHERE `hash` = ?";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Web3RawTransaction entity) {
        statement.bindText(1, entity.getHash());
        statement.bindText(2, entity.getChainId());
        statement.bindText(3, entity.getAccount());
        statement.bindText(4, entity.getNonce());
        statement.bindText(5, entity.getRaw());
        statement.bindText(6, entity.getState());
        statement.bindText(7, entity.getCreatedAt());
        statement.bindText(8, entity.getUpdatedAt());
        // The ninth parameter is the hash again, locating the row to update. Setting hash to the
        // same value keeps the key unchanged.
        statement.bindText(9, entity.getHash());
    }

    public UpdateOrReplaceRawTransactionAdapter(int i) {}
}
