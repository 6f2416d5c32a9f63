/*
 * Supplies a plain INSERT for all sixteen tokens columns and binds a TokenEntity into it by
 * position. With no conflict clause, a row that clashes with a unique constraint makes the
 * statement fail. TokenDaoImpl pairs this adapter with TokenUpdateAdapter in its upsert adapter,
 * which falls back to the update in that case.
 */
package unnamed;

public final class TokenInsertAdapter extends androidx.room.EntityInsertAdapter {
  public TokenInsertAdapter() {}

  public TokenInsertAdapter(int i) {}

  @Override
  public String createQuery() {
    return "INSERT INTO `tokens` (`asset_id`,`kernel_asset_id`,`symbol`,`name`,`icon_url`,`price_btc`,`price_usd`,`chain_id`,`change_usd`,`change_btc`,`confirmations`,`asset_key`,`dust`,`collection_hash`,`precision`,`primitive_asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
    TokenEntity item = (TokenEntity) o;
    statement.bindText(1, item.assetId());
    statement.bindText(2, item.kernelAssetId());
    statement.bindText(3, item.symbol());
    statement.bindText(4, item.name());
    statement.bindText(5, item.iconUrl());
    statement.bindText(6, item.priceBtc());
    statement.bindText(7, item.priceUsd());
    statement.bindText(8, item.chainId());
    statement.bindText(9, item.changeUsd());
    statement.bindText(10, item.changeBtc());
    statement.bindLong(11, item.confirmations());
    statement.bindText(12, item.assetKey());
    statement.bindText(13, item.dust());
    // collectionHash and primitiveAssetId are checked for null and bound as SQL NULL; the other
    // text fields go to bindText as they are.
    String tmpCollectionHash = item.collectionHash();
    if (tmpCollectionHash == null) {
      statement.bindNull(14);
    } else {
      statement.bindText(14, tmpCollectionHash);
    }
    statement.bindLong(15, item.precision());
    String tmpPrimitiveAssetId = item.primitiveAssetId();
    if (tmpPrimitiveAssetId == null) {
      statement.bindNull(16);
    } else {
      statement.bindText(16, tmpPrimitiveAssetId);
    }
  }
}
