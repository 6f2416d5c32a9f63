package unnamed;

/**
 * A row of the `tokens` table. The write adapters read its components in column order
 * (TokenInsertAdapter); collection_hash and primitive_asset_id may be null.
 */
public record TokenEntity(
    String assetId,
    String kernelAssetId,
    String symbol,
    String name,
    String iconUrl,
    String priceBtc,
    String priceUsd,
    String chainId,
    String changeUsd,
    String changeBtc,
    int confirmations,
    String assetKey,
    String dust,
    String collectionHash,
    int precision,
    String primitiveAssetId) {
}
