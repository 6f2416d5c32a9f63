/*
 * Inserts Web3Token rows into tokens with a plain INSERT. bind fills the thirteen placeholders
 * from the token's getters in the order of the column list, and the insert adapter prepares
 * createQuery's statement and binds it once per token.
 */
package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

public final class Web3TokenInsertAdapter extends androidx.room.EntityInsertAdapter<Web3Token> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Web3Token entity) {
        // Indexes start at 1 and must match the column list in createQuery. If a column is moved
        // there but its bind is not moved here, values are stored under the wrong column.
        statement.bindText(1, entity.getWalletId());       // wallet_id
        statement.bindText(2, entity.getAssetId());        // asset_id
        statement.bindText(3, entity.getChainId());        // chain_id
        statement.bindText(4, entity.getName());           // name
        statement.bindText(5, entity.getAssetKey());       // asset_key
        statement.bindText(6, entity.getSymbol());         // symbol
        statement.bindText(7, entity.getIconUrl());        // icon_url
        statement.bindLong(8, entity.getPrecision());      // precision
        statement.bindText(9, entity.getKernelAssetId());  // kernel_asset_id
        statement.bindText(10, entity.getAmount());        // amount
        statement.bindText(11, entity.getPriceUsd());      // price_usd
        statement.bindText(12, entity.getChangeUsd());     // change_usd
        statement.bindLong(13, entity.getLevel());         // level
    }

    @Override
    public final String createQuery() {
        // With no conflict clause, SQLite aborts the statement with an error when a row breaks a
        // constraint of tokens, unlike the OR IGNORE and OR REPLACE adapters.
        return "INSERT INTO `tokens` (" +
                "`wallet_id`," +
                "`asset_id`," +
                "`chain_id`," +
                "`name`," +
                "`asset_key`," +
                "`symbol`," +
                "`icon_url`," +
                "`precision`," +
                "`kernel_asset_id`," +
                "`amount`," +
                "`price_usd`," +
                "`change_usd`," +
                "`level`" +
                ") VALUES (" +
                "?,?,?,?,?,?,?,?,?,?,?,?,?" +
                ")";
    }
}
