/*
 * Inserts Web3Token rows into tokens, binding the same thirteen columns in the same order as the
 * plain insert adapter.
 */
package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

public final class Web3TokenInsertOrIgnoreAdapter extends androidx.room.EntityInsertAdapter<Web3Token> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Web3Token entity) {
        statement.bindText(1, entity.getWalletId()); // wallet_id
        statement.bindText(2, entity.getAssetId()); // asset_id
        statement.bindText(3, entity.getChainId()); // chain_id
        statement.bindText(4, entity.getName()); // name
        statement.bindText(5, entity.getAssetKey()); // asset_key
        statement.bindText(6, entity.getSymbol()); // symbol
        statement.bindText(7, entity.getIconUrl()); // icon_url
        statement.bindLong(8, entity.getPrecision()); // precision
        statement.bindText(9, entity.getKernelAssetId()); // kernel_asset_id
        statement.bindText(10, entity.getAmount()); // amount
        statement.bindText(11, entity.getPriceUsd()); // price_usd
        statement.bindText(12, entity.getChangeUsd()); // change_usd
        // precision and level are bound as integers, and every other column as text.
        statement.bindLong(13, entity.getLevel()); // level
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a token whose row would break a constraint, such as a
        // uniqueness constraint. The stored row stays unchanged and no error is raised.
        return "INSERT OR IGNORE INTO `tokens` (`wallet_id`,`asset_id`,`chain_id`,`name`,`asset_key`,`symbol`,`icon_url`,`precision`,`kernel_asset_id`,`amount`,`price_usd`,`change_usd`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
