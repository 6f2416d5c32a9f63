package one.mixin.android.vo

/** The states of a membership order, as its "status" field carries them. */
enum class MemberOrderStatus(val value: String) {
    INITIAL("initial"),
    PAID("paid"),
    COMPLETED("completed"),
    CANCEL("cancel"),
    REFUNDED("refunded"),
    EXPIRED("expired"),
    FAILED("failed"),
}
