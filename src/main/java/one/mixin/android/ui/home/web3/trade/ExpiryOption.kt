package one.mixin.android.ui.home.web3.trade

/** The expiry choices of the trade page's orders, from never to a year. */
enum class ExpiryOption {
    NEVER,
    MIN_10,
    HOUR_1,
    DAY_1,
    DAY_3,
    WEEK_1,
    MONTH_1,
    YEAR_1,
}
