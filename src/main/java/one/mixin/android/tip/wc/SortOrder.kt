package one.mixin.android.tip.wc

/** The orders a wallet's lists (tokens, transactions, sessions) can be sorted in. */
enum class SortOrder {
    Recent,
    Oldest,
    Amount,
    Value,
    Alphabetical,
}
