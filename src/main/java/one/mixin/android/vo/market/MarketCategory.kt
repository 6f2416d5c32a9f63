package one.mixin.android.vo.market

/** The market lists the app keeps per category (market_categories.category). */
enum class MarketCategory {
    TRENDING,
    TOP_GAINER,
    TOP_LOSER,
}
