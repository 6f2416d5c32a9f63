/*
 * Binds a TokenExtra's wallet id and asset id to a delete that removes the tokens_extra row
 * matching both.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public DeleteAdapter() {
  }

  public DeleteAdapter(int variant) {
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `tokens_extra` WHERE `wallet_id` = ? AND `asset_id` = ?";
  }

  @Override
  public final void bind(SQLiteStatement statement, Object item) {
    // Any item that is not a TokenExtra fails here with ClassCastException.
    TokenExtra entity = (TokenExtra) item;
    statement.bindText(1, entity.walletId());
    statement.bindText(2, entity.assetId());
  }

}
