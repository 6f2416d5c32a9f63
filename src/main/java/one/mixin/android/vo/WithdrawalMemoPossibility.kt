package one.mixin.android.vo

/**
 * Whether a chain's withdrawals take a memo: [value] is the text the API and the chains table
 * hold (column withdrawal_memo_possibility).
 */
enum class WithdrawalMemoPossibility(val value: String) {
    NEGATIVE("negative"),
    POSSIBLE("possible"),
    POSITIVE("positive"),
}
