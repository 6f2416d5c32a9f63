package one.mixin.android.ui.wallet.home

/** How an imported wallet's key was given: as a mnemonic phrase or as a single private key. */
enum class WalletHomeImportKeyKind {
    MNEMONIC_PHRASE,
    PRIVATE_KEY,
}
