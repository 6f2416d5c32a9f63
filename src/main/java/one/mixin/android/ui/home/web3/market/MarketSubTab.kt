package one.mixin.android.ui.home.web3.market

/** The sub tabs under a market top tab, in the order MarketEnumMappings lists them. */
enum class MarketSubTab {
    TRENDING,
    STOCKS,
    TOP_GAINERS,
    TOP_LOSERS,
    ALL,
    MEME,
    INDICES,
    COMMODITIES,
    FOREX,
    CRYPTO,
    PERPETUAL,
    FAVORITE,
}
