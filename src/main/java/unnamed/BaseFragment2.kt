package unnamed

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The app's base screen fragment that the Hilt-generated bases and many screens extend: a plain
 * Fragment, optionally with its content layout, and a back-press hook its hosts ask first.
 */
open class BaseFragment2 : Fragment {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** Returns true when the fragment handled the back press itself. */
    open fun onBackPressed(): Boolean = false
}
