package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3TransactionItem

/**
 * What the web3 transaction page (Web3TransactionFragment) shows: its token, its transaction and,
 * once fetched, the wallet's token of the transaction's chain, in which the fee is paid.
 */
data class TransactionDetailsState(
    val token: Web3TokenItem,
    val transaction: Web3TransactionItem?,
    val feeToken: Web3TokenItem?,
) {
    /** Kotlin's default-arguments form, as Java callers name it: bit 4 of [mask] leaves [feeToken] at null. */
    constructor(token: Web3TokenItem, transaction: Web3TransactionItem?, feeToken: Web3TokenItem?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: kotlin.jvm.internal.DefaultConstructorMarker?) :
        this(token, transaction, if (mask and 4 == 0) feeToken else null)
}
