package one.mixin.android.vo.safe

/** The state of an output or raw transaction, stored under its name ('unspent', 'signed'). */
enum class OutputState {
    unspent,
    signed,
}
