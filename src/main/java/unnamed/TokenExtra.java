package unnamed;

/**
 * A row of the wallet's `tokens_extra` table: whether the user hid the asset in that wallet.
 * The write adapters read its components in column order; hidden may be null.
 */
public record TokenExtra(String walletId, String assetId, Boolean hidden) {
}
