package one.mixin.android.ui.home.web3.trade.perps

/**
 * The category chips above the perps market list. A category with a key keeps the markets whose
 * category value the key matches (case-insensitive); ALL has none and keeps every market, and
 * WATCHLIST is matched by market id instead.
 */
enum class PerpsMarketCategory(val key: Regex?) {
    ALL(null),
    WATCHLIST(null),
    CRYPTO(Regex("crypto", RegexOption.IGNORE_CASE)),
    STOCKS(Regex("stocks?", RegexOption.IGNORE_CASE)),
    MEME(Regex("memes?", RegexOption.IGNORE_CASE)),
    INDICES(Regex("indices|index", RegexOption.IGNORE_CASE)),
    COMMODITIES(Regex("commodit(y|ies)", RegexOption.IGNORE_CASE)),
    FOREX(Regex("forex", RegexOption.IGNORE_CASE)),
}
