package one.mixin.android.ui.home.web3.trade;

/** The recommended market sections of the swap screen, in display order. */
public enum SwapRecommendedMarketType {
    Trending,
    Stocks,
    TopGainers,
    TopLosers
}
