package one.mixin.android.ui.wallet.home

/**
 * Which wallet a wallet-home page shows (its "args_wallet_type" argument, by name): the account's
 * privacy wallet, or a web3 wallet named by its id.
 */
enum class WalletHomeType {
    PRIVACY,
    WEB3,
}
