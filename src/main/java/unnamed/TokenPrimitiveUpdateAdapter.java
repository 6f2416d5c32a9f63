/*
 * Updates prices, changes and primitive_asset_id of the tokens row matched by a
 * TokenPrimitiveEntity's asset_id, binding seven parameters. assetId fills both the first SET slot
 * and the WHERE slot, so the key stays unchanged.
 */
package unnamed;

public final class TokenPrimitiveUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
  public TokenPrimitiveUpdateAdapter() {}

  public TokenPrimitiveUpdateAdapter(int i) {}

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `tokens` SET `asset_id` = ?,`price_btc` = ?,`price_usd` = ?,`change_usd` = ?,`change_btc` = ?,`primitive_asset_id` = ? WHERE `asset_id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
    TokenPrimitiveEntity item = (TokenPrimitiveEntity) o;
    statement.bindText(1, item.assetId());
    statement.bindText(2, item.priceBtc());
    statement.bindText(3, item.priceUsd());
    statement.bindText(4, item.changeUsd());
    statement.bindText(5, item.changeBtc());
    // A null primitiveAssetId binds SQL NULL, which clears the stored value.
    String tmpPrimitiveAssetId = item.primitiveAssetId();
    if (tmpPrimitiveAssetId == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, tmpPrimitiveAssetId);
    }
    statement.bindText(7, item.assetId());
  }
}
