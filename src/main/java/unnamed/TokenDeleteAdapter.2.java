package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

/**
 * Deletes by the wallet_id and asset_id pair; no other field of the entity is read.
 */
public final class TokenDeleteAdapter extends c46<Web3Token> {
    @Override
    public final void a(ibg statement, Web3Token entity) {
        statement.z(1, entity.getWalletId()); // wallet_id
        statement.z(2, entity.getAssetId()); // asset_id
    }

    @Override
    public final String b() {
        return "DELETE FROM `tokens` WHERE `wallet_id` = ? AND `asset_id` = ?";
    }
}
