/*
 * Stores the snapshot list on the fragment and passes the same list to the binding's adapter,
 * keeping the two in step.
 */
package unnamed

import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.vo.SnapshotItem

class SnapshotListUpdater(
    private val fragment: TransactionsFragment,
    private val snapshots: List<SnapshotItem>,
    private val binding: ScrollHolder,
) {
    fun run() {
        fragment.snapshotList = snapshots
        binding.adapter.setList(snapshots)
    }
}
