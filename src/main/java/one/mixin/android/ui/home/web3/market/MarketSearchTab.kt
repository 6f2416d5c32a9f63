/*
 * The tabs of a market search, in declaration order: all, crypto and perpetual.
 */
package one.mixin.android.ui.home.web3.market

enum class MarketSearchTab {
    ALL,
    CRYPTO,
    PERPETUAL,
}
