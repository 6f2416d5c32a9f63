package one.mixin.android.ui.wallet.home

/** What the wallet home's pending indicator counts: one or several deposits or transactions. */
enum class WalletHomePendingKind {
    SINGLE_DEPOSIT,
    MULTIPLE_DEPOSITS,
    SINGLE_TRANSACTION,
    MULTIPLE_TRANSACTIONS,
}
