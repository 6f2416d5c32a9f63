package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

/**
 * Plain INSERT: a duplicate key fails with a constraint error instead of replacing or ignoring.
 * Positions 1–13 follow the column order in b(). This adapter is the insert half of the upsert
 * built in TokenDaoImpl2.
 */
public final class TokenInsertAdapter extends j46<Web3Token> {
    @Override
    public final void a(ibg statement, Web3Token entity) {
        statement.z(1, entity.getWalletId());       // wallet_id
        statement.z(2, entity.getAssetId());        // asset_id
        statement.z(3, entity.getChainId());        // chain_id
        statement.z(4, entity.getName());           // name
        statement.z(5, entity.getAssetKey());       // asset_key
        statement.z(6, entity.getSymbol());         // symbol
        statement.z(7, entity.getIconUrl());        // icon_url
        statement.i(8, entity.getPrecision());      // precision
        statement.z(9, entity.getKernelAssetId());  // kernel_asset_id
        statement.z(10, entity.getAmount());        // amount
        statement.z(11, entity.getPriceUsd());      // price_usd
        statement.z(12, entity.getChangeUsd());     // change_usd
        statement.i(13, entity.getLevel());         // level
    }

    @Override
    public final String b() {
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
