package one.mixin.android.ui.wallet.transfer.data

/** Where a transfer sheet's transfer stands, from waiting for the user to its outcome. */
enum class TransferStatus {
    AWAITING_CONFIRMATION,
    IN_PROGRESS,
    SIGNED,
    SUCCESSFUL,
    FAILED,
}
