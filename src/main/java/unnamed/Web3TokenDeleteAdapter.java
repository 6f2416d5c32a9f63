/*
 * Deletes the tokens row whose wallet_id and asset_id match the given token, and bind fills the
 * two WHERE placeholders in that order.
 */
package unnamed;

import one.mixin.android.db.web3.vo.Web3Token;

public final class Web3TokenDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Web3Token> {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Web3Token entity) {
        statement.bindText(1, entity.getWalletId()); // wallet_id
        statement.bindText(2, entity.getAssetId()); // asset_id
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tokens` WHERE `wallet_id` = ? AND `asset_id` = ?";
    }
}
