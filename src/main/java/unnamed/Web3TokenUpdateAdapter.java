/*
 * Rewrites one stored token row from a Web3Token: createQuery supplies an UPDATE of all thirteen
 * tokens columns keyed by wallet_id and asset_id, and bind fills its fifteen placeholders from the
 * entity. Room's adapter base prepares that statement and calls bind for each entity it is given.
 * A token whose key matches no row changes nothing.
 */
package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

public final class Web3TokenUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Web3Token> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Web3Token entity) {
        // Indexes 1 to 13 follow the SET list of createQuery in order; a column added there needs
        // its own placeholder here, and it shifts the WHERE indexes 14 and 15.
        statement.bindText(1, entity.getWalletId());        // wallet_id
        statement.bindText(2, entity.getAssetId());         // asset_id
        statement.bindText(3, entity.getChainId());         // chain_id
        statement.bindText(4, entity.getName());            // name
        statement.bindText(5, entity.getAssetKey());        // asset_key
        statement.bindText(6, entity.getSymbol());          // symbol
        statement.bindText(7, entity.getIconUrl());         // icon_url
        // Precision and level are integer columns, so they are bound as longs.
        statement.bindLong(8, entity.getPrecision());       // precision
        statement.bindText(9, entity.getKernelAssetId());   // kernel_asset_id
        statement.bindText(10, entity.getAmount());         // amount
        statement.bindText(11, entity.getPriceUsd());       // price_usd
        statement.bindText(12, entity.getChangeUsd());      // change_usd
        statement.bindLong(13, entity.getLevel());          // level

        // WHERE clause params
        statement.bindText(14, entity.getWalletId());       // wallet_id
        statement.bindText(15, entity.getAssetId());        // asset_id
    }

    @Override
    public final String createQuery() {
        return "UPDATE `tokens` SET " +
                "`wallet_id` = ?," +
                "`asset_id` = ?," +
                "`chain_id` = ?," +
                "`name` = ?," +
                "`asset_key` = ?," +
                "`symbol` = ?," +
                "`icon_url` = ?," +
                "`precision` = ?," +
                "`kernel_asset_id` = ?," +
                "`amount` = ?," +
                "`price_usd` = ?," +
                "`change_usd` = ?," +
                "`level` = ? " +
                "WHERE `wallet_id` = ? AND `asset_id` = ?";
    }
}
