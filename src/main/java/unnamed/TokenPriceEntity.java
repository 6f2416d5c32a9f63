package unnamed;

/** The price columns of a `tokens` row, written by TokenPriceUpdateAdapter. */
public record TokenPriceEntity(
    String assetId, String priceBtc, String priceUsd, String changeUsd, String changeBtc) {
}
