/*
 * Shows a full-screen bottom-sheet dialog whose content is drawn with Compose. Content wraps
 * BottomSheetBody in LightTheme and hands it three state slots (header, body, footer) plus the
 * dismiss and back callbacks. setupDialog picks an insets controller by SDK level, sets status and
 * navigation bar icon lightness from the context's light-mode flag, and then pins the window to
 * the bottom at match-parent size. onStart applies the bar styling again, this time from the
 * negation of isDarkMode, so it is redone each time the fragment starts.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

class ComposeBottomSheet : ComposeBottomSheetDialogFragment() {
    val fullScreen = true
    var onDismissRequest: ((Any?) -> Unit)? = null
    var onBackPressed: ((Any?) -> Boolean)? = null

    /**
     * Each slot starts null and is a Compose state object passed straight to BottomSheetBody, so
     * composition can observe values written to it.
     */
    private val headerState by lazy { mutableStateOf<(@Composable () -> Unit)?>(null) }
    private val bodyState by lazy { mutableStateOf<(@Composable () -> Unit)?>(null) }
    private val footerState by lazy { mutableStateOf<(@Composable () -> Unit)?>(null) }

    @Composable
    override fun Content(){
        LightTheme{
            BottomSheetBody(
                view = this@ComposeBottomSheet,
                headerState = headerState,
                bodyState = bodyState,
                footerState = footerState,
                onDismissRequest = onDismissRequest,
                onBackPressed = onBackPressed
            )
        }
    }

    /**
     * Sheet height is the display height minus the view's status bar height; for example, 2400
     * minus 80 gives 2320.
     */
    override fun getBottomSheetHeight(view: View): Int = requireContext().displayHeight - view.statusBarHeight

    override fun isFullscreen(): Boolean = this.fullScreen

    override fun getTheme(): Int = 2132082714

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The incoming style argument is not forwarded; a fixed style resource id goes to the
        // superclass instead.
        super.setupDialog(dialog, 2132083118)
        dialog.window?.let { window ->
            val isLightMode = requireContext().isLightMode
            val decorView = window.decorView
            val keyboardController = KeyboardController(decorView)
            val sdk = Build.VERSION.SDK_INT
            // The controller is chosen by API level: 35 and up, 30 to 34, and everything below 30
            // each get their own implementation.
            val coordinator: InsetsControllerImpl = if (sdk >= 35) {
                InsetsControllerApi35(window, keyboardController)
            } else if (sdk >= 30) {
                InsetsControllerApi30(window, keyboardController)
            } else {
                InsetsControllerApi20(window, keyboardController)
            }
            coordinator.setLightStatusBars(isLightMode)
            coordinator.setLightNavigationBars(isLightMode)
        }
        // Gravity and layout are set after bar styling, on the same window, so the sheet anchors
        // to the bottom and spans the full window.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog2 ->
            dialog2.window?.let { window ->
                val isDarkMode = !requireContext().isDarkMode
                val decorView = window.decorView
                val keyboardController = KeyboardController(decorView)
                val sdk = Build.VERSION.SDK_INT
                val coordinator: InsetsControllerImpl = if (sdk >= 35) {
                    InsetsControllerApi35(window, keyboardController)
                } else if (sdk >= 30) {
                    InsetsControllerApi30(window, keyboardController)
                } else {
                    InsetsControllerApi20(window, keyboardController)
                }
                coordinator.setLightStatusBars(isDarkMode)
                coordinator.setLightNavigationBars(isDarkMode)
            }
        }
    }

    override fun showError(text: String) {
        // nothing
    }

}
