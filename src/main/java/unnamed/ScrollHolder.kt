package unnamed

import android.view.View
import one.mixin.android.ui.wallet.TransactionsFragment

/** The token transactions page's list: its scrolling view and the adapter of its snapshot rows. */
class ScrollHolder(val scrollView: View, val adapter: TransactionsFragment.SnapshotAdapter)
