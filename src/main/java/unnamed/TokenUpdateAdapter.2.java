package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

/**
 * Plain UPDATE matched on wallet_id and asset_id; if no row matches, nothing changes and no error
 * is raised. Positions 14 and 15 bind the WHERE and move if a SET column is added. This adapter is
 * the update half of the upsert.
 */
public final class TokenUpdateAdapter extends c46<Web3Token> {
    @Override
    public final void a(ibg statement, Web3Token entity) {
        statement.z(1, entity.getWalletId());        // wallet_id
        statement.z(2, entity.getAssetId());         // asset_id
        statement.z(3, entity.getChainId());         // chain_id
        statement.z(4, entity.getName());            // name
        statement.z(5, entity.getAssetKey());        // asset_key
        statement.z(6, entity.getSymbol());          // symbol
        statement.z(7, entity.getIconUrl());         // icon_url
        statement.i(8, entity.getPrecision());       // precision
        statement.z(9, entity.getKernelAssetId());   // kernel_asset_id
        statement.z(10, entity.getAmount());         // amount
        statement.z(11, entity.getPriceUsd());       // price_usd
        statement.z(12, entity.getChangeUsd());      // change_usd
        statement.i(13, entity.getLevel());          // level

        // WHERE clause params
        statement.z(14, entity.getWalletId());       // wallet_id
        statement.z(15, entity.getAssetId());        // asset_id
    }

    @Override
    public final String b() {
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
