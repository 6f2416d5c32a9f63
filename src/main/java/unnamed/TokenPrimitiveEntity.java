package unnamed;

/**
 * The price columns of a `tokens` row plus its primitive asset id (null when the token is its own
 * primitive), written by TokenPrimitiveUpdateAdapter.
 */
public record TokenPrimitiveEntity(
    String assetId,
    String priceBtc,
    String priceUsd,
    String changeUsd,
    String changeBtc,
    String primitiveAssetId) {
}
