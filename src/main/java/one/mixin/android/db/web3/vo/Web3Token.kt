package one.mixin.android.db.web3.vo

/** A row of the `tokens` table; the write adapters bind its fields in column order. */
data class Web3Token(
    val walletId: String,  // wallet_id
    val assetId: String,  // asset_id
    val chainId: String,  // chain_id
    val name: String,  // name
    val assetKey: String,  // asset_key
    val symbol: String,  // symbol
    val iconUrl: String,  // icon_url
    val precision: Int,  // precision
    val kernelAssetId: String,  // kernel_asset_id
    val amount: String,  // amount
    val priceUsd: String,  // price_usd
    val changeUsd: String,  // change_usd
    val level: Int,  // level
)
