/*
 * Acts as a one-argument callback whose behaviour the mode byte selects. Mode 0 launches the
 * positions sheet for a PositionItem, and mode 1 opens a batch-close bottom sheet for a list of
 * positions. Any other value pushes a position detail screen for a CloseOrder. The argument is
 * cast without a check, so a caller must pass the type its mode expects or a ClassCastException
 * follows.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.launch
import one.mixin.android.ui.home.web3.trade.perps.PerpsBatchCloseBottomSheetDialogFragment

class DialogActionHandler(
    private val host: PerpsFragment,
    private val mode: Byte,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val p = p1 as PositionItem
                // The launcher is a suspend call, so it runs inside launch on the scope from
                // host.z().c().
                host.z().c().launch { PositionsSheetLauncher(host, p)() }
            }

            1.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val p = p1 as List<Parcelable>
                EventTracker.track(
                    "multiple",
                )
                one.mixin.android.ui.home.web3.trade.perps.PerpsBatchCloseBottomSheetDialogFragment()
                    .apply {
                        arguments = Bundle().apply {
                            // Copies the list into an ArrayList because putParcelableArrayList
                            // requires one.
                            putParcelableArrayList(
                                "args_positions",
                                ArrayList(p)
                            )
                        }
                    }
                    .v1(host.N(), "PerpsBatchCloseBottomSheetDialogFragment")
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val item = p1 as CloseOrder
                // When host.E() returns null, nothing is shown.
                host.E()?.let { activity ->
                    activity.M().let { fm ->
                        fm.addFragment(
                            PositionDetailFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("args_close_order", item)
                                    putString("args_source", "perps_activity_list")
                                }
                            },
                            "PositionDetailFragment",
                            android.R.id.content,
                            true,
                        )
                    }
                }
            }
        }
    }
}
