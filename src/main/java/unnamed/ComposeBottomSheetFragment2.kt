/*
 * Shows a bottom sheet whose themed content is a column of two text lines, taken from the "title"
 * and "subtitle" fragment arguments and shown empty when missing. It always reports itself
 * expandable and drops any showMessage text. Its height is whatever the screen has left after the
 * active content.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class ComposeBottomSheetFragment2 : BaseComposeBottomSheet() {
    val expandable = true
    private val lazyTitle: Lazy<String?> = lazy { arguments?.getString("title") }
    private val lazySubtitle: Lazy<String?> = lazy { arguments?.getString("subtitle") }

    private val viewModel by viewModels<BottomSheetViewModel>()
    var onResult: ((Any) -> Unit)? = null

    override fun m1(): Int = 2132082714

    override fun isExpandable() = expandable

    override fun showMessage(text: String) {
        // This sheet ignores messages.
    }

    override fun getBottomSheetHeight(activeContent: View): Int {
        // Example: a 2000 px screen with 600 px of measured content gives a sheet height of 1400.
        return ScreenUtils.screenHeight(U0()) - ViewUtils.measuredHeight(activeContent)
    }

    @Composable
    override fun ComposeContent() {
        ThemeDefaults.ThemedContent {
            Column {
                Text(text = lazyTitle.value.orEmpty())
                Text(text = lazySubtitle.value.orEmpty())
            }
        }
    }
}
