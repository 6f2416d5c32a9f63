/*
 * Packs three unrelated callbacks into one Function1 that picks its behaviour from kind and
 * recovers typed inputs by casting the five Any? slots. Each caller must fill the slots with
 * exactly the types its branch casts to, or invoke throws ClassCastException. Kind 0 adds summary,
 * config and per-row entries to a list builder. Kind 1 pushes a buffer into a playback controller
 * and, when flag is set, refreshes selection state and forwards layout. Any other kind reacts to a
 * favourite toggle with state, analytics and a toast.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import java.math.BigDecimal
import one.mixin.android.extension.ToastDuration

class MultiKindLambda(
    val kind: Byte,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val flag: Boolean,
) : Function1<Any?, Unit> {
    /**
     * This constructor serves the list branch: it fixes kind to 0 and maps the state, action
     * callback, three amounts and refresh flag onto the generic slots in order.
     */
    constructor(
        viewState: ListItemsState,
        onAction: Function1<*, *>,
        performanceMonitor: BigDecimal,
        usdtBalance: BigDecimal,
        totalUsd: BigDecimal,
        isRefreshing: Boolean,
    ) : this(0, viewState,
        onAction,
        performanceMonitor,
        usdtBalance,
        totalUsd,
        isRefreshing,)

    /**
     * p1 is the per-call argument, and its type also depends on kind: a list builder scope, a
     * buffer or a Boolean.
     */
    override fun invoke(p1: Any?) {
        when (kind.toInt()) {
            0 -> {
                val state = first as ListItemsState
                val onAction = second as Function1<*, *>
                val performanceMonitor = third as BigDecimal
                val usdtBalance = fourth as BigDecimal
                val totalUsd = fifth as BigDecimal
                val scope = p1 as ListBuilderScope
                val summary = SummaryContent(performanceMonitor,
                    usdtBalance,
                    totalUsd,
                    flag,)
                ListBuilderScope.item(scope, ColorScheme3(987622753,
                    true,
                    summary,))
                ListBuilderScope.item(scope, ListContents.CONFIG_TWO)
                // The row block is skipped entirely when the state reports zero items, so an empty
                // list makes no items call.
                if (state.count() != 0) {
                    val count = state.count()
                    val firstSwitch = ActionSwitchFunction(13)
                    val firstLambda = ActionSwitchLambda(1,
                        state,
                        firstSwitch,)
                    val secondSwitch = ActionSwitchFunction(14)
                    val secondLambda = ActionSwitchLambda(0,
                        state,
                        secondSwitch,)
                    val renderer = LazyItemRenderer(1,
                        state,
                        onAction,)
                    scope.items(count,
                        firstLambda,
                        secondLambda,
                        ColorScheme3(1531892744,
                            true,
                            renderer,),)
                }
                // The trailing CONFIG_FOUR entry is added after the rows only while the view
                // state's status is PendingState.
                if ((state.viewState.value as ViewStateEvent).status is PendingState) {
                    ListBuilderScope.item(scope, ListContents.CONFIG_FOUR)
                }
            }
            1 -> {
                val controller = first as PlaybackController
                val dismissed = controller.dismissed
                val selectionState = second as SelectionState
                val manager = third as vyi
                val change = fourth as TextChange
                val density = fifth as DensityConverter
                val buffer = p1 as MixableBuffer
                // The session and the measurement start are set on every call, before flag is
                // checked; a null measurement only skips the second assignment.
                controller.session = buffer
                controller.measurement?.start = buffer

                if (flag) {
                    if (controller.gestureState == GestureMode.Selection) {
                        if (controller.expanded.value as Boolean && (selectionState as SelectionHandle).isActive) {
                            manager.s()
                        } else {
                            manager.m()
                        }
                        controller.scrolling.value = hasSelection(manager, true)
                        controller.animating.value = hasSelection(manager, false)
                        dismissed.value = isCollapsed(change.range)
                    } else if (controller.gestureState == GestureMode.Cursor) {
                        dismissed.value = hasSelection(manager, true)
                    }
                    // update runs for every gesture mode once flag is set, after the selection
                    // flags are written. The measurement is read again afterwards.
                    update(controller, change, density)
                    val measurement = controller.measurement
                    if (measurement != null) {
                        val layoutController = controller.layoutController
                        // Layout is forwarded only when a measurement, a layout controller, an
                        // active drag, an attached start and a non-null end all exist; if any
                        // piece is missing, forwarding is silently skipped.
                        if (layoutController != null && controller.dragging) {
                            val start = measurement.start
                            if (start != null && start.isAttached()) {
                                val end = measurement.end
                                if (end != null) {
                                    val layoutData = measurement.layoutData
                                    val adapter = LambdaAdapter(14, start)
                                    val bounds: epf = start.toRoundRect()
                                    val splitBounds = start.splitAt(end, false)
                                    // Only the currently registered controller forwards the layout
                                    if (layoutController.registry.current.get() == layoutController) {
                                        layoutController.delegate.updateLayout(change, density, layoutData, adapter, bounds, splitBounds,)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here.
                val intent = first as MarketFavoriteAnimationIntent
                val context = second as Context
                val marketName = third as String
                val currentIntent = fourth as dmc<MarketFavoriteAnimationIntent?>
                val favoriteState = fifth as dmc<Boolean>
                val favorite = p1 as Boolean
                val current = currentIntent.value
                // The favourite state is written only when the intent currently held has the same
                // id as this one, so a callback for a different intent leaves it unchanged.
                if (current != null && current.id == intent.id) {
                    favoriteState.value = favorite
                }
                // Analytics and the toast run only when the item became a favourite. flag selects
                // the message string and is sent negated to the tracker.
                if (favorite) {
                    Analytics.trackFavorite("perps",
                        "market_detail",
                        !flag,)
                    val string = context.getString(if (flag) 2132020184 else 2132020182, marketName)
                    val duration = ToastDuration.Long
                    // From API 30 the message goes through showToast. Older releases build the
                    // Toast directly so its message TextView can be adjusted before show.
                    if (Build.VERSION.SDK_INT >= 30) {
                        showToast(duration, appContext(), string)
                    } else {
                        val toast = Toast.makeText(appContext(), string, duration.value)
                        (findToastView(toast, android.R.id.message) as TextView).gravity = 17
                        toast.show()
                    }
                }
            }
        }
    }
}
