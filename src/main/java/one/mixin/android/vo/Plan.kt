package one.mixin.android.vo

/** Membership plan of an account; None when it has no membership. */
enum class Plan {
    None,
    ADVANCE,
    ELITE,
    PROSPERITY,
}
