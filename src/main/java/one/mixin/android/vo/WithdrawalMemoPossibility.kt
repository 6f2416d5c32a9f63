package one.mixin.android.vo

/**
 * Whether a chain's withdrawals take a memo. The converters store [value] and read it back with
 * valueOf, so each value is its constant's name.
 */
enum class WithdrawalMemoPossibility(val value: String) {
    NEGATIVE("NEGATIVE"),
    POSSIBLE("POSSIBLE"),
    POSITIVE("POSITIVE"),
}
