package one.mixin.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The frame around a message bubble. Its width is capped at maxWidth (set by the view holders
 * from the screen width), so long messages wrap inside the bubble.
 */
class GestureMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var maxWidth: Int = Int.MAX_VALUE

    fun setMaxWidth(maxWidth: Int) {
        if (this.maxWidth != maxWidth) {
            this.maxWidth = maxWidth
            requestLayout()
        }
    }

    fun getMaxWidth(): Int = maxWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        if (maxWidth in 1 until size || (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED && maxWidth != Int.MAX_VALUE)) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightMeasureSpec)
    }
}
