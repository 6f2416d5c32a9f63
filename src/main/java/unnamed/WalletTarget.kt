package unnamed

/**
 * The wallet the wallet tab's host (WalletSetupHost) shows: the account's own (privacy) wallet, or a
 * web3 wallet by its id (a classic wallet, an imported one, a watch-only address or a safe).
 */
sealed class WalletTarget {
    object Primary : WalletTarget()

    class Classic(@JvmField val walletId: String) : WalletTarget()

    class Imported(@JvmField val walletId: String) : WalletTarget()

    class WatchOnly(@JvmField val walletId: String) : WalletTarget()

    class Safe(@JvmField val walletId: String) : WalletTarget()
}
