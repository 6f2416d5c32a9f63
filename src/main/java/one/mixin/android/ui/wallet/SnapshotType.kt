package one.mixin.android.ui.wallet

/**
 * The kinds the all-transactions page filters snapshots by; [index] is the kind's row in the
 * page's type list.
 */
enum class SnapshotType(val index: Int) {
    all(0),
    deposit(1),
    withdrawal(2),
    snapshot(3),
    pending(4),
}
