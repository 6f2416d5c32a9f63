/*
 * Reacts to layout passes from many different views through one View.OnLayoutChangeListener, with
 * target cast to a different type in each branch of the when on kind. A kind value that does not
 * match the real type of target makes that cast throw ClassCastException. Some branches act only
 * when the view's width or height changed, and ignore a pure move. Other branches post a runnable
 * so the work runs after the current layout pass. The rest resize a child from the new bounds, and
 * they reassign layout params only on a real change so the next layout pass does not set them
 * again.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import androidx.core.view.updateLayoutParams
import com.google.android.material.carousel.CarouselLayoutManager
import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment
import one.mixin.android.ui.landing.LandingFragment

// Layout-change listener shared by several call sites; kind selects what is done with target.
class DispatchingLayoutChangeListener(
    val kind: Byte,
    val target: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The byte is widened to Int, so every value outside 0–8, negative bytes included, reaches
        // the else branch and is treated as a PreviewView.
        when (kind.toInt()) {
            0 -> (target as LayoutHost).onLayoutChanged()
            1 -> {
                val manager = target as CarouselLayoutManager
                // This compares sizes, not positions. Moving from 0..100 to 50..150 keeps the
                // width at 100, so nothing is posted.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(RunnableDispatcher2(0, manager))
                }
            }
            2 -> {
                val binding = (target as OnboardingAdapter.OnboardingViewHolder).binding
                // The height is the view height minus Dimens.dp(156), floored at 0. If that call
                // returned 312 for an 800 px view, the result is 488; for a 200 px view it is 0.
                val idealHeight = ((bottom - top) - Dimens.dp(156)).coerceAtLeast(0)
                // Setting layout params requests another layout, which calls this listener again,
                // so equal values are skipped to avoid a loop.
                if (binding.contentView.layoutParams.height != idealHeight) {
                    binding.contentView.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = idealHeight }
                }
            }
            3 -> {
                val frag = target as LandingFragment
                // A zero height is skipped because heightDp divides by it.
                if (bottom - top > 0) {
                    // For example, 2100 px at density 3 gives 700 dp. That takes the 0.35 branch,
                    // so px = 0.35 + 156/700 ≈ 0.573.
                    val heightDp = (bottom - top) / frag.O().displayMetrics.density
                    val offset = if (heightDp <= 700f) 0.35f else 0.48f
                    val px = offset + (156f / heightDp)
                    val layoutParams = frag.binding.header.layoutParams as su3
                    // The value is reassigned only on a change, because assigning
                    // header.layoutParams triggers another layout pass.
                    if (layoutParams.S != px) {
                        layoutParams.S = px
                        layoutParams.height = 0
                        frag.binding.header.layoutParams = layoutParams
                    }
                }
            }
            4 -> {
                val sheet = target as ConfirmSheet
                sheet.onLayoutChanged()
            }
            5 -> {
                val shareSheet = target as MarketShareSheet
                shareSheet.binding.content.post(MarketShareRunnable(shareSheet, 0))
            }
            6 -> {
                val layout = target as DefaultItemLayout
                val container = layout.contentContainer
                val backgroundView = layout.backgroundView
                // Visibility 0 is View.VISIBLE. Drawable bounds are synced only while the
                // background is shown.
                if (backgroundView.visibility == 0) {
                    val drawable = layout.backgroundDrawable
                    if (drawable != null) {
                        drawable.bounds = Rect().apply { backgroundView.getDrawingRect(this) }
                        drawable.update(backgroundView, null)
                    }
                }
                val layoutParams = layout.anchorView.layoutParams as FrameLayout.LayoutParams
                // These are the view's size plus the anchor's margins, that is, the space the
                // container must cover. A width of 200 with 16 px margins on each side gives 232.
                val dividerHorizontalPadding = right - left + layoutParams.rightMargin + layoutParams.leftMargin
                val dividerVerticalPadding = bottom - top + layoutParams.topMargin + layoutParams.bottomMargin
                // The value -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
                if (layout.mode == 1 && layout.requestedWidth == -2) {
                    val matchParent = container.layoutParams as FrameLayout.LayoutParams
                    var changed = false
                    if (layout.requestedWidth == -2 && container.measuredWidth != dividerHorizontalPadding) {
                        changed = true
                        // The width is capped by maxWidth and by the layout width minus twice
                        // horizontalMargin, and the needed width is applied last, so it wins. With
                        // caps 600 and 500−40=460, a need of 232 gives 460 and a need of 480 gives
                        // 480.
                        matchParent.width = layout.maxWidth
                            .coerceAtMost(layout.measuredWidth - (layout.horizontalMargin shl 1))
                            .coerceAtLeast(dividerHorizontalPadding)
                    }
                    // The height only grows to the needed size. It never shrinks here.
                    if (container.measuredHeight < dividerVerticalPadding) {
                        matchParent.height = dividerVerticalPadding
                        changed = true
                    }
                    // The params are reassigned once, and only if something changed, so no extra
                    // layout pass or callback is caused.
                    if (changed) {
                        container.layoutParams = matchParent
                    }
                }
            }
            7 -> {
                val fragment = target as PerpsPositionShareBottomFragment
                fragment.binding.content.post(PerpsShareRunnable(fragment, 1))
            }
            8 -> {
                val sheet = target as TransferSheet
                sheet.onLayoutChanged()
            }
            else -> {
                val previewView = target as PreviewView
                // This uses the same size-only guard as kind 1.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a()
                    UiWorkHelpers.checkMainThread()
                    previewView.viewPort
                }
            }
        }
    }
}
