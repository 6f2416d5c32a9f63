package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. Subclasses build their content in setupDialog and hand it over
 * through contentView, which puts it into the sheet dialog.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /** The sheet's content; setting it makes it the dialog's content view. */
    var contentView: View? = null
        set(value) {
            field = value
            if (value != null) {
                dialog?.setContentView(value)
            }
        }

    /** Whether the sheet may be dismissed by a swipe or a touch outside. */
    open fun isDismissible(): Boolean = true

    /** Whether the sheet takes the whole window height. */
    open fun isFullscreen(): Boolean = false

    /** Height the sheet shows when it opens: the whole window when fullscreen, else two thirds of it. */
    open fun peekHeight(): Int {
        val screenHeight = resources.displayMetrics.heightPixels
        return if (isFullscreen()) screenHeight else screenHeight * 2 / 3
    }

    /** The app's sheet dialog, which its subclasses size through [BottomSheet.setContainerHeight]. */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheet = BottomSheet(requireContext(), theme)

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setCanceledOnTouchOutside(isDismissible())
    }

    /** The sheet has no fragment view of its own (its content lives in the dialog), so the fragment's own lifecycle scopes its work. */
    fun lifecycleOwner(): LifecycleOwner = this

    fun showSheet(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
