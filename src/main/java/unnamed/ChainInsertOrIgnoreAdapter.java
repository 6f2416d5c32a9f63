/*
 * INSERT OR IGNORE for chains rows. When a row would break a uniqueness constraint, SQLite skips
 * it and leaves the stored row unchanged, so duplicates in a batch do not fail the statement.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class ChainInsertOrIgnoreAdapter extends EntityInsertionAdapter {
    public ChainInsertOrIgnoreAdapter() {}

    public ChainInsertOrIgnoreAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `chains` (`chain_id`,`name`,`symbol`,`icon_url`,`threshold`,`withdrawal_memo_possibility`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        ItemState value = (ItemState) entity;
        statement.getClass();
        //noinspection ConstantConditions
        value.getClass();
        // Binding order must stay aligned with the six columns named in createQuery.
        statement.bindText(1, value.getChainId());
        statement.bindText(2, value.getName());
        statement.bindText(3, value.getSymbol());
        statement.bindText(4, value.getIconUrl());
        statement.bindLong(5, value.getThreshold());
        statement.bindText(6, value.getWithdrawalMemoPossibility());
    }
}
