package one.mixin.android.ui.home.web3.market

/** The column a market list is sorted by. */
enum class MarketSortColumn {
    VOLUME,
    PRICE,
    CHANGE,
    SCORE,
}
