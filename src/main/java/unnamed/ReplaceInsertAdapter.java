/*
 * Binds a TokenExtra to an INSERT OR REPLACE into tokens_extra, so a row with a clashing key is
 * deleted and replaced by the new one; the DAO uses it for insert.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class ReplaceInsertAdapter extends EntityInsertionAdapter {
  public ReplaceInsertAdapter() {
  }

  public ReplaceInsertAdapter(int variant) {
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `tokens_extra` (`wallet_id`,`asset_id`,`hidden`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SQLiteStatement statement, Object item) {
    TokenExtra entity = (TokenExtra) item;
    statement.bindText(1, entity.walletId());
    statement.bindText(2, entity.assetId());
    Boolean hidden = entity.hidden();
    // hidden becomes 1 for TRUE, 0 for FALSE and SQL NULL for null.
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
  }

}
