package one.mixin.android.vo.safe

/**
 * What a stored raw transaction pays for; [value] is what the `type` column of raw_transactions
 * holds (the pending-transfer query picks types 0 and 1, so fees are kept apart).
 */
enum class RawTransactionType(val value: Int) {
    TRANSFER(0),
    WITHDRAWAL(1),
    FEE(2),
}
