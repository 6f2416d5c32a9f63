/*
 * Deletes one tokens row per entity by matching asset_id against the entity's assetId, the only
 * value it binds.
 */
package unnamed;

public final class TokenDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
  public TokenDeleteAdapter() {}

  public TokenDeleteAdapter(int i) {}

  @Override
  public String createQuery() {
    return "DELETE FROM `tokens` WHERE `asset_id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
    TokenEntity item = (TokenEntity) o;
    statement.bindText(1, item.assetId());
  }
}
