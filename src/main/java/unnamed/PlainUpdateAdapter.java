/*
 * Binds a TokenExtra to an UPDATE of the tokens_extra row keyed by its wallet id and asset id; the
 * DAO uses it as the update half of its upsert.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PlainUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public PlainUpdateAdapter() {
  }

  public PlainUpdateAdapter(int variant) {
  }

  @Override
  public final String createQuery() {
    return "UPDATE `tokens_extra` SET `wallet_id` = ?,`asset_id` = ?,`hidden` = ? WHERE `wallet_id` = ? AND `asset_id` = ?";
  }

  @Override
  public final void bind(SQLiteStatement statement, Object item) {
    TokenExtra entity = (TokenExtra) item;
    statement.bindText(1, entity.walletId());
    statement.bindText(2, entity.assetId());
    Boolean hidden = entity.hidden();
    // hidden binds 1, 0 or SQL NULL for TRUE, FALSE or null.
    Integer _tmp;
    if (hidden != null) {
      _tmp = hidden ? 1 : 0;
    } else {
      _tmp = null;
    }
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp);
    }
    // The WHERE ids repeat the SET ids, so the key columns are rewritten with their own values and
    // only hidden can change.
    statement.bindText(4, entity.walletId());
    statement.bindText(5, entity.assetId());
  }

}
