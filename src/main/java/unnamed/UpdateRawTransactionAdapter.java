package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Updates informations for the {@link Web3RawTransaction} entity.
 *
 * <p> This class is used internally by Room to perform update operations for the {@code raw_transactions}
 * table.
 *
 */
public final class UpdateRawTransactionAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Web3RawTransaction> {
    public UpdateRawTransactionAdapter() {}

    @Override
    public String createQuery() {
        // Plain UPDATE without OR REPLACE raises an error if the new values collide with another
        // row's unique key.
        return "UPDATE `raw_transactions` SET `hash` = ?,`chain_id` = ?,`account` = ?,`nonce` = ?,`raw` = ?,`state` = ?,`created_at` = ?,`updated_at` = ? WHERE `hash` = ?";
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
        // The ninth parameter repeats the hash for the WHERE clause. This means an entity whose
        // hash has no stored row updates nothing.
        statement.bindText(9, entity.getHash());
    }

    public UpdateRawTransactionAdapter(int i) {}
}
