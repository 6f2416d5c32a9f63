package one.mixin.android.ui.home.web3.market

/** The period a market list's price change column covers. */
enum class MarketPriceChangePeriod {
    TWENTY_FOUR_HOURS,
    SEVEN_DAYS,
}
