/*
 * Handles layout changes in one of two modes chosen by kind, casting owner and target differently
 * in each. Kind 0 uses a bottom sheet behavior and a TagsFragment: on a height change it hands the
 * fragment's peek height to the sheet and stores the sheet offset, and it refreshes the sheet
 * state on every call. Any other kind uses SheetViews and a GradientDrawable to size and style the
 * card for a tablet or full-width layout.
 */
package unnamed

import one.mixin.android.R

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LayoutChangeListener(
    private val owner: Any,
    private val target: Any,
    private val kind: Byte,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A wrong owner or target type for the kind throws ClassCastException at the cast.
        when (kind.toInt()) {
            0 -> {
                val sheet = owner as BottomSheetBehavior<*>
                val fragment = target as TagsFragment

                val oldHeight = oldBottom - oldTop
                val newHeight = bottom - top
                val sizeChanged = newHeight != oldHeight

                if (sizeChanged) {
                    sheet.O(fragment.peekHeight())
                    // For example, a peek height of 300 and a root height of 800 give an offset of
                    // -500.
                    val offset = fragment.peekHeight() - fragment.binding.root.height
                    fragment.sheetOffset = offset.toFloat()
                }

                fragment.updateSheetState()
            }
            else -> {
                val views = owner as SheetViews
                val theme = target as GradientDrawable
                val width = right - left
                val height = bottom - top
                // Tablet mode needs both sides to be at least 600dp; the card is then capped at
                // 480dp by 720dp with a 48dp margin, and its height is floored at 0.
                val isTabletMode = minOf(width, height) >= 600.dp
                val targetWidth = if (isTabletMode) minOf(480.dp, width - 48.dp) else width
                val targetHeight = if (isTabletMode) minOf(720.dp, (height - 48.dp).coerceAtLeast(0)) else height
                if (views.card.layoutParams.width != targetWidth || views.card.layoutParams.height != targetHeight) {
                    views.card.updateLayoutParams<FrameLayout.LayoutParams> {
                        this.width = targetWidth
                        this.height = targetHeight
                    }
                }
                if (isTabletMode) {
                    theme.setColor(views.container.context.colorOf(R.attr.bg_tablet_input_rect))
                    theme.cornerRadius = 24.dp.toFloat()
                    views.card.background = theme
                    views.card.clipToOutline = true
                    views.card.elevation = 12.dp.toFloat()
                    views.container.setBackgroundColor(views.container.context.colorOf(R.attr.bg_transparent))
                } else {
                    views.card.background = null
                    views.card.clipToOutline = false
                    views.card.elevation = 0f
                    views.container.background = null
                }
            }
        }
    }
}
