package one.mixin.android.vo.safe

/** The kind of a safe snapshot, stored by name in safe_snapshots.type. */
enum class SafeSnapshotType {
    snapshot,
    withdrawal,
}
