/*
 * Saves the share content view as an image, then shows its Uri on the main thread, or null if
 * saving failed; does nothing if the fragment is not added.
 */
package unnamed

import android.widget.LinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyView(fragment: ComponentHolder) {
    if (!fragment.isAdded) return

    val view: LinearLayout = fragment.binding.shareContent
    val result = ViewUtils.saveViewAsImage(fragment.requireContext(), view)
    val successImagUri = result.getOrNull()
    withContext(Dispatchers.Main) {
        fragment.showShareResult(successImagUri)
    }
}
