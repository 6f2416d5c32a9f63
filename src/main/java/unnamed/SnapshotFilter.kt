package unnamed

import one.mixin.android.tip.wc.SortOrder
import one.mixin.android.ui.wallet.SnapshotType
import one.mixin.android.vo.safe.TokenItem

/**
 * The all-transactions page's filter (AllTransactionsFragment.filterParams): the order, the kind,
 * the tokens (null: every token) and the creation date range in UTC milliseconds (the picker's
 * start and end days; null: open).
 */
class SnapshotFilter(
    @JvmField var sortOrder: SortOrder = SortOrder.Recent,
    @JvmField var type: SnapshotType = SnapshotType.all,
    @JvmField var tokens: List<TokenItem>? = null,
    @JvmField var startTime: Long? = null,
    @JvmField var endTime: Long? = null,
)
