package one.mixin.android.ui.wallet

/** The kinds of web3 transactions the wallet's transaction list can be filtered to. */
enum class Web3TokenFilterType {
    ALL,
    SEND,
    RECEIVE,
    APPROVAL,
    SWAP,
    PENDING,
}
