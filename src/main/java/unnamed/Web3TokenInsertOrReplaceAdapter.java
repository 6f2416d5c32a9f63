/*
 * Writes Web3Token rows into tokens with the same thirteen bindings as the other insert adapters.
 */
package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

public final class Web3TokenInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter<Web3Token> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Web3Token entity) {
        // The bind order must match the column list in createQuery, or values are silently written
        // to the wrong columns.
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
        statement.bindLong(13, entity.getLevel()); // level
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any stored row the new one conflicts with on a uniqueness constraint,
        // then inserts the new row. Every column, not only the changed ones, then holds the new
        // token's value.
        return "INSERT OR REPLACE INTO `tokens` (`wallet_id`,`asset_id`,`chain_id`,`name`,`asset_key`,`symbol`,`icon_url`,`precision`,`kernel_asset_id`,`amount`,`price_usd`,`change_usd`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
