/*
 * Shows a Compose bottom sheet that reads a dismiss text, a snooze flag and a continue-on-dismiss
 * flag from its arguments, then renders SheetConfirmListener inside themed content. The companion
 * flag sResumed is shared by all instances. It is set in onResume and cleared on dismiss and
 * destroy, and onDestroy also drops sDismissCallback. The dialog window is anchored to the bottom
 * at full size, with status and navigation bar icons matched to the theme. That icon styling is
 * applied again on resume.
 */
package unnamed

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowInsetsControllerCompat

class SnoozeBottomSheet : ComposeBottomSheetDialogFragment() {
    companion object {
        private val sDarkTheme = ThemeOption(2132017808, true)

        private val sLightTheme = ThemeOption(2132017295, false)

        /**
         * Volatile makes a write from one thread visible to reads on any other.
         */
        @Volatile
        var sResumed: Boolean = false

        var sDismissCallback: (() -> Unit)? = null

    }

    override val cancelable = true

    override fun showError(text: String) {
        // Any tag is accepted.
    }

    @Composable
    override fun Content() {
        val args = arguments
        // Falls back to a default per key when the key or the whole bundle is missing. With no
        // arguments at all, snooze is enabled and continue-on-dismiss is off.
        val reminderArgs = ReminderDialogArgs(
            args?.getInt("args_dismiss_text", 2132018143) ?: 2132018143,
            args?.getBoolean("args_enable_snooze", true) ?: true,
            args?.getBoolean("args_continue_on_dismiss", false) ?: false
        )

        val context = LocalContext.current
        val title = stringResource(2132019787)

        ThemeDefaults.ThemedContent {
            SheetConfirmListener(reminderArgs, this@SnoozeBottomSheet, context, title)
        }
    }

    /**
     * Sheet height is the screen height minus the status bar height, for example 2400 - 80 = 2320.
     */
    override fun getBottomSheetHeight(rootView: View): Int {
        return BottomSheetMetrics.screenHeight(requireContext()) - ActivityNavigator.statusBarHeight(
            rootView
        )
    }

    override fun isCancelable(): Boolean {
        return cancelable
    }

    /**
     * Routes through the state-loss variant, so dismissing after the state is saved does not
     * throw.
     */
    override fun dismiss() {
        sResumed = false
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        sResumed = false
        super.dismissAllowingStateLoss()
    }

    /**
     * Clears the static callback so the companion does not keep a lambda from a destroyed sheet.
     */
    override fun onDestroy() {
        super.onDestroy()
        sResumed = false
        sDismissCallback = null
    }

    override fun getTheme(): Int {
        return 2132082714
    }

    override fun setupDialog(
        dialog: Dialog,
        style: Int
    ) {
        // Passes a fixed style instead of the one it was given.
        super.setupDialog(dialog, 2132083118)
        val window = dialog.window ?: return
        val themeSelector = ActivityNavigator.isLightTheme(
            requireContext()
        )
        val appearanceDelegate = WindowInsetsControllerCompat(
            window,
            window.decorView
        )
        // A light theme gives light bar appearance, which draws dark icons.
        appearanceDelegate.setAppearanceLightStatusBars(themeSelector)
        appearanceDelegate.setAppearanceLightNavigationBars(themeSelector)
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onResume() {
        super.onResume()
        sResumed = true
        dialog?.window?.let { window ->
            val lightBars = !ActivityNavigator.isNightMode(
                requireContext()
            )
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).apply {
                setAppearanceLightStatusBars(lightBars)
                setAppearanceLightNavigationBars(lightBars)
            }
        }
    }
}
