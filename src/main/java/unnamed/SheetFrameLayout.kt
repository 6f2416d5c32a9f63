/*
 * Places the sheet view of a BottomSheetDialog inside a FrameLayout in one of three modes read
 * from the dialog: full screen, a large centered popup, or a sheet anchored to the bottom.
 * onMeasure runs first. It refreshes the dialog's sheet size, header height, content height and
 * wasLargeScreen flag, then measures the sheet view for the current mode. onLayout then places
 * that measured view using the same mode choice and the same margins. Touches outside the sheet
 * are consumed and can dismiss the dialog. Full screen is checked before the large layout in both
 * passes, so it takes priority when both are true.
 */
package unnamed

import one.mixin.android.R

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Holds no layout state of its own: every measure, layout and touch decision reads from sheet, and
 * onMeasure also writes content height, header height and wasLargeScreen back into it.
 */
class SheetFrameLayout(val sheet: BottomSheetDialog, context: Context) : FrameLayout(context) {

    /**
     * Uses the measuredWidth and measuredHeight set in onMeasure. Each branch uses the same margin
     * source as the matching onMeasure branch, so the view lands in the space it was measured for.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (sheet.isFullScreen) {
            val parentHeight = bottom - top
            val margins = sheet.getMargins(parentHeight)
            // Centers the sheet between the left and right margins. Example: width 1000, margins
            // 40 and 60, sheet 500 gives (1000-40-60-500)/2+40 = 240.
            val x = (right - left - margins.left - margins.right - sheet.getSheetView().measuredWidth) / 2 + margins.left
            // Aligns to the bottom: the sheet's bottom edge sits margins.bottom above the parent's
            // bottom, whatever space is left above it.
            val y = parentHeight - margins.bottom - sheet.getSheetView().measuredHeight
            sheet.getSheetView().layout(x, y, sheet.getSheetView().measuredWidth + x, sheet.getSheetView().measuredHeight + y)
        } else if (sheet.isLargeLayout()) {
            val margins = sheet.getLargeMargins()
            val x = (right - left - margins.left - margins.right - sheet.getSheetView().measuredWidth) / 2 + margins.left
            // Centers vertically between the top and bottom margins, whereas full screen aligns
            // the sheet to the bottom.
            val y = (bottom - top - margins.top - margins.bottom - sheet.getSheetView().measuredHeight) / 2 + margins.top
            sheet.getSheetView().layout(x, y, sheet.getSheetView().measuredWidth + x, y + sheet.getSheetView().measuredHeight)
        } else {
            // The sheet is anchored to the bottom. On wide screens it stops paddingBottom above
            // the edge; otherwise it touches the edge.
            val y = (bottom - top - (if (context.isWideScreen()) paddingBottom else 0) - sheet.getSheetView().measuredHeight)
            // On wide screens the sheet is centered inside the padded area; otherwise it is
            // centered in the full width and padding is ignored.
            val x = if (context.isWideScreen())
                paddingLeft + (right - left - paddingLeft - paddingRight - sheet.getSheetView().measuredWidth) / 2
            else
                (right - left - sheet.getSheetView().measuredWidth) / 2
            val windowInsets = sheet.windowInsets
            // Shifts right by the left system-bar inset. This matches the default-mode measure
            // pass, which removes the left and right insets from the available width.
            val realX = if (windowInsets != null) {
                x + InsetsUtils.getSystemBarsLeft(windowInsets)
            } else {
                x
            }
            sheet.getSheetView().layout(realX, y, realX + sheet.getSheetView().measuredWidth, y + sheet.getSheetView().measuredHeight)
        }
    }

    /**
     * Order matters: the sheet size, header and content layout params are all updated before the
     * sheet view is measured, so that measure sees the new values.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        sheet.updateSheetSize()
        // When resizeHeader is set, the header height becomes the top inset plus the action bar
        // size; without window insets the inset is zero. The params are reassigned only when the
        // height changes, because assigning layoutParams requests another layout.
        if (sheet.resizeHeader) {
            sheet.headerView?.let { header ->
                val statusBarInsets = sheet.windowInsets?.let {
                    // Reads only the top of the insets returned for the type mask passed here.
                    WindowInsetsWrapper.wrap(it, sheet.getWindowBounds()).impl.getInsets(647)
                } ?: EdgeInsets.NONE
                val newHeight = statusBarInsets.top + getContext().actionBarSize()
                if (header.layoutParams.height != newHeight) {
                    val layoutParams = header.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = newHeight
                    header.layoutParams = layoutParams
                }
            }
        }
        val largePopWindow = sheet.isLargeLayout()
        // Outline clipping is on only in the large popup layout.
        sheet.getSheetView().clipToOutline = largePopWindow
        // Here the large layout also counts as full screen, for the mode-change check below.
        val isFullScreen = largePopWindow || sheet.isFullScreen
        // When leaving full-screen or large mode, the content height those modes capped is reset
        // to maxHeight, or to WRAP_CONTENT if maxHeight is not positive. wasLargeScreen then
        // records the current mode for the next pass.
        if (sheet.wasLargeScreen && !isFullScreen) {
            sheet.contentView?.layoutParams?.apply {
                height = sheet.maxHeight.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        sheet.wasLargeScreen = isFullScreen

        if (sheet.isFullScreen) {
            setMeasuredDimension(widthSize, heightSize)
            val margins = sheet.getMargins(heightSize)
            var marginsWidth = widthSize - margins.left - margins.right
            if (marginsWidth < 0) marginsWidth = 0
            // Width is 60% of the space between the margins, but at least min(480dp, space).
            // Example, where 480dp is 960px: space 1000 gives max(600, 960) = 960; space 2000
            // gives max(1200, 960) = 1200.
            val w = Math.max((marginsWidth * 0.6f).toInt(), Math.min(dpToPx(480f), marginsWidth))
            // The top margin is reserved only when there is no header view. A negative result is
            // clamped to 0.
            var viewHeight = heightSize - margins.bottom - (if (sheet.headerView != null) 0 else margins.top)
            if (viewHeight < 0) viewHeight = 0
            // Content height is maxHeight capped at the available height. A maxHeight of zero or
            // less leaves it at WRAP_CONTENT.
            sheet.contentView?.layoutParams?.apply {
                height = sheet.maxHeight.takeIf { it > 0 }?.let {
                    minOf(it, viewHeight)
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Width is exact; height is only an upper bound, so the sheet may be shorter than the
            // space.
            sheet.getSheetView().measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST))
        } else if (largePopWindow) {
            setMeasuredDimension(widthSize, heightSize)
            val margins = sheet.getLargeMargins()

            val minMargin = getResources().getDimensionPixelSize(R.dimen.dialog_min_margin)
            val largePopWindowMaxWidth = getResources().getDimensionPixelSize(R.dimen.large_pop_window_max_width)
            // minMargin is reserved on both sides (shl 1 doubles it) after the large margins. The
            // width is then capped at large_pop_window_max_width.
            var measureWidth = widthSize - margins.left - margins.right - (minMargin shl 1)
            if (measureWidth < 0) measureWidth = 0
            val w = Math.min(largePopWindowMaxWidth, measureWidth)
            var measureHeight = heightSize - margins.top - margins.bottom - (minMargin shl 1)
            if (measureHeight < 0) measureHeight = 0
            sheet.contentView?.layoutParams?.apply {
                height = sheet.maxHeight.takeIf { it > 0 }?.let {
                    minOf(it, measureHeight)
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
            sheet.getSheetView().measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.AT_MOST))
        } else {
            val windowInsets = sheet.windowInsets
            if (windowInsets != null) {
                // In the default mode the frame itself shrinks by the bottom and side system
                // insets, so its measured size is smaller than the incoming spec.
                heightSize -= windowInsets.systemWindowInsetBottom
                widthSize -= InsetsUtils.getSystemBarsLeft(windowInsets)
                widthSize -= InsetsUtils.getSystemBarsRight(windowInsets)
            }
            setMeasuredDimension(widthSize, heightSize)
            if (context.isWideScreen()) {
                var contentViewMaxWidth = widthSize - paddingLeft - paddingRight
                if (contentViewMaxWidth < 0) contentViewMaxWidth = 0
                // Width is the padded width capped at bottom_max_width. Height is the padded
                // height clamped at 0 and passed as an upper bound.
                val w = Math.min(contentViewMaxWidth, context.getResources().getDimensionPixelSize(R.dimen.bottom_max_width))
                val h = heightSize - paddingTop - paddingBottom
                val measureWidthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                val measureHeightSpec = MeasureSpec.makeMeasureSpec(if (h < 0) 0 else h, MeasureSpec.AT_MOST)
                sheet.getSheetView().measure(measureWidthSpec, measureHeightSpec)
            } else {
                val isPortrait = widthSize < heightSize
                var widthMeasureSpec1: Int
                // On sw600dp resources the width is 80% of the smaller display dimension,
                // independent of this view's size. Example: a 1200x1920 display gives 960.
                if (context.getResources().getBoolean(R.bool.is_sw600dp)) {
                    val widthPixels = context.displayMetrics().widthPixels
                    widthMeasureSpec1 = MeasureSpec.makeMeasureSpec((Math.min(widthPixels, context.displayMetrics().heightPixels) * 0.8f).toInt(), MeasureSpec.EXACTLY)
                } else {
                    var w = widthSize
                    // On smaller devices a landscape frame uses the same 60% / 480dp rule as full
                    // screen; portrait uses the whole width.
                    if (!isPortrait) {
                        w = Math.max((w * 0.6f).toInt(), Math.min(dpToPx(480f), w))
                    }
                    widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                }
                val measureHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
                sheet.getSheetView().measure(widthMeasureSpec1, measureHeightSpec)
            }
        }
    }

    /**
     * Only down and move events are handled here; every other action goes to FrameLayout.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val dragEnabled = sheet.isLargeLayout() || sheet.isFullScreen
            // A touch is outside when it is above, left of, or right of the sheet. Below the sheet
            // counts only when dragEnabled. Touches inside go to super.
            val canDismiss = if (y < sheet.getSheetView().top || x < sheet.getSheetView().left || x > sheet.getSheetView().right || dragEnabled && y > sheet.getSheetView().bottom) {
                // An outside touch dismisses only if the dialog is outside-cancelable and, in
                // full-screen or large mode, also draggable.
                sheet.isOutsideCancelable && (!dragEnabled || sheet.isDraggable)
            } else {
                return super.onTouchEvent(event)
            }
            if (canDismiss) {
                sheet.dismiss()
            }
            // Outside touches are consumed even when they do not dismiss.
            return true
        }
        return super.onTouchEvent(event)
    }
}
