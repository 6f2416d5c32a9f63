/*
 * Shows a Compose bottom sheet dialog that fills the screen width and stretches from the host
 * view's top down to the bottom of the screen. Content wraps SheetContent in ThemedContent and
 * hands it this fragment. Header is a reusable icon, title and body row for that content.
 * setupDialog anchors the window to the bottom and sets the system bar appearance from the light
 * theme check. onStart runs after setupDialog and sets the same bars again from the night mode
 * check.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ContentSheetDialog : ComposeBottomSheetDialogFragment() {
  /**
   * Nullable callback hooks that default to null, so any code invoking one must check for null
   * first.
   */
  var onDismiss: (() -> Unit)? = null
  var onConfirm: (() -> Unit)? = null
  var onCancel: (() -> Unit)? = null
  var onAction: (() -> Unit)? = null

  override val cancelable: Boolean = true

  override fun showError(text: String) {
  }

  @Composable
  override fun Content() {
    ThemedContent(false) {
      // Passing the fragment itself gives SheetContent access to its public members, such as the
      // callbacks and Header.
      SheetContent(this@ContentSheetDialog)
    }
  }

  override fun getBottomSheetHeight(view: View): Int {
    // Screen height minus the view's top on screen, e.g. a 2400 px screen with the view starting
    // at 600 px gives a sheet 1800 px tall.
    return ActivityNavigator.screenSize(requireContext()).y - ActivityNavigator.topOnScreen(view)
  }

  @Composable
  fun Header(@DrawableRes drawableId: Int, @StringRes titleRes: Int, @StringRes contentRes: Int) {
    Row(
      modifier = Modifier.fillMaxWidth(1f),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // A null content description marks the icon as decorative for accessibility services.
      Image(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        ColorPalette.unspecified
      )

      Spacer(Modifier.width(12.dp))

      // Weight with fill set to true gives the text column all the width left after the icon and
      // the gap.
      Column(
        modifier = Modifier.weight(1f, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = stringResource(titleRes),
          color = LocalAppColors.current.textPrimary,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.height(6.dp))

        Text(
          text = stringResource(contentRes),
          color = LocalAppColors.current.textSecondary,
          fontSize = 14.sp
        )
      }
    }
  }

  override fun getTheme(): Int = 2132082714

  override fun setupDialog(dialog: Dialog, theme: Int) {
    // A fixed id is passed to the base setup, so the theme argument is not forwarded.
    super.setupDialog(dialog, 2132083118)
    dialog.window
      ?.also {
        val isLightTheme = ActivityNavigator.isLightTheme(requireContext())
        // Picks the insets controller by SDK level: 35 and up, 30 to 34, or the legacy one below
        // 30.
        ViewController(it.decorView)
          .let { controller -> if (Build.VERSION.SDK_INT >= 35) InsetsControllerApi35(it, controller) else if (Build.VERSION.SDK_INT >= 30) InsetsControllerApi30(it, controller) else InsetsControllerLegacy(it, controller) }
          .apply {
            setLightStatusBars(isLightTheme)
            setLightNavigationBars(isLightTheme)
          }
      }
    // Bottom gravity with match-parent size makes the window span the screen, with the sheet
    // anchored at the bottom.
    dialog.window
      ?.let {
        it.setGravity(Gravity.BOTTOM)
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      }
  }

  override fun onStart() {
    super.onStart()
    dialog
      ?.let { shown ->
        shown.window?.let {
          // Unlike setupDialog, this uses the inverse of night mode, and because onStart comes
          // later its values are the ones that remain.
          val lightStatusBar = !ActivityNavigator.isNightMode(requireContext())
          ViewController(it.decorView)
            .let { controller -> if (Build.VERSION.SDK_INT >= 35) InsetsControllerApi35(it, controller) else if (Build.VERSION.SDK_INT >= 30) InsetsControllerApi30(it, controller) else InsetsControllerLegacy(it, controller) }
            .apply {
              setLightStatusBars(lightStatusBar)
              setLightNavigationBars(lightStatusBar)
            }
        }
      }
  }
}
