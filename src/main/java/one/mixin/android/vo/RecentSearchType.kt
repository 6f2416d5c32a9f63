package one.mixin.android.vo

/** Kind of an entry in the recent-search list: a token, a link, a dapp, a market or a perpetual market. */
enum class RecentSearchType {
    ASSET,
    LINK,
    DAPP,
    MARKET,
    PERPETUAL,
}
