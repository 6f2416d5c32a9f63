/*
 * Updates the price and change columns of the tokens row whose asset_id matches a
 * TokenPriceEntity. assetId binds both the SET at parameter 1 and the WHERE at parameter 6, so the
 * key never changes, and an unmatched id updates nothing.
 */
package unnamed;

public final class TokenPriceUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
  public TokenPriceUpdateAdapter() {}

  public TokenPriceUpdateAdapter(int i) {}

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `tokens` SET `asset_id` = ?,`price_btc` = ?,`price_usd` = ?,`change_usd` = ?,`change_btc` = ? WHERE `asset_id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
    TokenPriceEntity item = (TokenPriceEntity) o;
    statement.bindText(1, item.assetId());
    statement.bindText(2, item.priceBtc());
    statement.bindText(3, item.priceUsd());
    statement.bindText(4, item.changeUsd());
    statement.bindText(5, item.changeBtc());
    statement.bindText(6, item.assetId());
  }
}
