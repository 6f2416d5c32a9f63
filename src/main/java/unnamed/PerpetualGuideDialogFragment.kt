/*
 * Bottom-sheet dialog that shows the perpetual guide page in the app theme, opening on the tab
 * passed in its arguments. It fills the screen below the status bar, sets the system bars' light
 * appearance to match the UI, and on every resume records in default preferences that the guide
 * has been shown.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat

class PerpetualGuideDialogFragment : ComposeBottomSheetDialogFragment() {

    override fun showError(text: String) {
        // Any tag is accepted.
    }

    @Composable
    override fun Content() {
        val args = arguments
        // Missing arguments or a missing key fall back to tab 0.
        val initialTab = args?.getInt("args_initial_tab", 0) ?: 0
        ThemedContent {
            PerpetualGuidePage(initialTab, this)
        }
    }

    @StyleRes
    override fun getTheme(): Int {
        return 2132082714
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, 2132083118)
        dialog.window?.let {
            val systemLight = isSystemUILight(requireContext())
            val c = WindowInsetsControllerCompat(it, it.decorView)
            c.isAppearanceLightStatusBars = systemLight
            c.isAppearanceLightNavigationBars = systemLight
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun getBottomSheetHeight(view: View): Int {
        // Sheet height is screen height minus the status bar, so the sheet stops below it.
        val startY = screenHeight(requireContext())
        val statusBarHeight = statusBarHeightOf(view)
        return startY - statusBarHeight
    }

    override fun onResume() {
        super.onResume()
        PreferenceStore.defaultPreferences(requireContext())
            .edit().putBoolean("pref_trade_perpetual_guide_shown", true).apply()
        dialog?.window?.let {
            // Recomputed here from isDarkTheme, so this choice replaces the one made in
            // setupDialog whenever the fragment resumes.
            val systemUIDark = !isDarkTheme(requireContext())
            val c = WindowInsetsControllerCompat(it, it.decorView)
            c.isAppearanceLightStatusBars = systemUIDark
            c.isAppearanceLightNavigationBars = systemUIDark
        }
    }
}
