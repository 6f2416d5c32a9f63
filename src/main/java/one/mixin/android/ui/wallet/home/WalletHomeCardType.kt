package one.mixin.android.ui.wallet.home

/** The cards the wallet home can show, in the order the home lays them out by default. */
enum class WalletHomeCardType {
    EMPTY_GUIDE,
    BALANCE,
    BANNER,
    CASH,
    ACCOUNTS,
    POSITIONS,
    TOP_MOVERS,
    TOKENS,
    COLLECTIBLES,
    TRANSACTIONS,
    REFERRAL,
    SUPPORT,
}
