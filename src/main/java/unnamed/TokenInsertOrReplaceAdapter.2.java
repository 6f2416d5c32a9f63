package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

/**
 * Binds one Web3Token to a 13-column INSERT OR REPLACE, with positions 1–13 in the order of b().
 * On a key conflict SQLite deletes the old row and inserts a new one with a fresh rowid, which
 * shifts the rowid tie-break.
 */
public final class TokenInsertOrReplaceAdapter extends j46<Web3Token> {
    @Override
    public final void a(ibg statement, Web3Token entity) {
        statement.z(1, entity.getWalletId()); // wallet_id
        statement.z(2, entity.getAssetId()); // asset_id
        statement.z(3, entity.getChainId()); // chain_id
        statement.z(4, entity.getName()); // name
        statement.z(5, entity.getAssetKey()); // asset_key
        statement.z(6, entity.getSymbol()); // symbol
        statement.z(7, entity.getIconUrl()); // icon_url
        statement.i(8, entity.getPrecision()); // precision
        statement.z(9, entity.getKernelAssetId()); // kernel_asset_id
        statement.z(10, entity.getAmount()); // amount
        statement.z(11, entity.getPriceUsd()); // price_usd
        statement.z(12, entity.getChangeUsd()); // change_usd
        statement.i(13, entity.getLevel()); // level
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `tokens` (`wallet_id`,`asset_id`,`chain_id`,`name`,`asset_key`,`symbol`,`icon_url`,`precision`,`kernel_asset_id`,`amount`,`price_usd`,`change_usd`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
