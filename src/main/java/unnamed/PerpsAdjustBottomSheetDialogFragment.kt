/*
 * Bottom sheet fragment that returns a chosen action as a fragment result keyed by its position
 * id, then calls i1, and draws its content inside a themed wrapper.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable

class PerpsAdjustBottomSheetDialogFragment : HiltBaseFragment9() {

    val cancelable = true

    override fun getTheme(): Int = 2132082714

    override fun isCancelable(): Boolean = cancelable

    override fun onResult(result: String) {
        // Nothing to handle here; results are sent through sendResult.
    }

    override fun getMaxHeight(view: View): Int {
        return ScreenMetrics.screenHeight(U0()) - view.verticalOffset()
    }

    fun sendResult(action: String) {
        // Throws IllegalArgumentException when the position-id argument is absent.
        val positionId = requireNotNull(T0().getString("args_position_id"))

        // Adding the position id gives results for different positions distinct keys.
        val resultKey = "PerpsAdjustBottomSheetDialogFragment:" + positionId

        N().setFragmentResult(
            resultKey,
            BundleFactory.create("action", action)
        )

        i1()
    }

    @Composable
    override fun Content() {
        ThemeDefaults.ThemedContent(
            content = KeyboardContentFunction(this)
        )
    }
}
