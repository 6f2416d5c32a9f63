package unnamed

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The app's sheet dialog (Material's bottom sheet): [containerView] is the content its fragment
 * sizes, [setContainerHeight] gives it a height and opens the sheet to it.
 */
open class BottomSheet(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    var containerView: View? = null

    fun setContainerHeight(height: Int) {
        containerView?.let { view ->
            view.layoutParams?.let {
                it.height = height
                view.layoutParams = it
            }
        }
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The sheet's content view, as its fragments hand it over; later heights size it. */
    fun setCustomView(view: View?) {
        containerView = view
    }

    fun setCustomViewHeight(height: Int) = setContainerHeight(height)

    /** Whether a swipe or a touch outside may dismiss the sheet. */
    fun setDismissible(dismissible: Boolean) {
        setCancelable(dismissible)
        setCanceledOnTouchOutside(dismissible)
        behavior.isHideable = dismissible
    }

    fun applyPeekHeight(height: Int) = setContainerHeight(height)

    /** Closes the sheet at once, as the end of its dismiss callbacks does. */
    fun dismissInternal() = dismiss()

    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
