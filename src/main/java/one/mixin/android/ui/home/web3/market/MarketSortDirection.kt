/*
 * The directions a market list's sort can take: descending, ascending, or a separate DEFAULT.
 */
package one.mixin.android.ui.home.web3.market

enum class MarketSortDirection {
    DESCENDING,
    ASCENDING,
    DEFAULT,
}
