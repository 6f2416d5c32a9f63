package one.mixin.android.ui.home.web3.market

/** The top tabs of the market page, in the order MarketEnumMappings lists them. */
enum class MarketTopTab {
    WATCHLIST,
    CRYPTO,
    PERPETUAL,
    STOCK,
    INDICATOR,
}
