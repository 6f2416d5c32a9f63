package unnamed

/** A row of the `top_assets` table; the write adapters bind its fields in column order. */
data class TopAsset(
    val assetId: String,  // asset_id
    val symbol: String,  // symbol
    val name: String,  // name
    val iconUrl: String,  // icon_url
    val balance: String,  // balance
    val destination: String,  // destination
    val tag: String?,  // tag
    val priceBtc: String,  // price_btc
    val priceUsd: String,  // price_usd
    val chainId: String,  // chain_id
    val changeUsd: String,  // change_usd
    val changeBtc: String,  // change_btc
    val confirmations: Int,  // confirmations
)
