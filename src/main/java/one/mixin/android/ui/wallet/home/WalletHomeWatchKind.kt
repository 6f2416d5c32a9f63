package one.mixin.android.ui.wallet.home

/** What a watch-only wallet on the wallet home watches: one address or several. */
enum class WalletHomeWatchKind {
    SINGLE_ADDRESS,
    MULTIPLE_ADDRESSES,
}
