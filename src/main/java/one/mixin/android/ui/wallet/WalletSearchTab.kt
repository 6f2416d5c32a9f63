package one.mixin.android.ui.wallet

/** The tabs of the wallet search screen. */
enum class WalletSearchTab {
    ALL,
    ASSETS,
    POSITIONS,
    EARN,
    COLLECTIBLES,
}
