package unnamed

import android.view.View
import android.widget.ViewAnimator

internal class ViewSwitchUpdate(
  private val viewModel: SwitchViewModel,
  private val view: View,
) {
  fun update() {
    // The cast throws unless the view passed in is a ViewAnimator.
    val viewAnimator = view as ViewAnimator
    // The second child is shown while there are no items.
    viewAnimator.displayedChild =
      if (viewModel.items.count() > 0) {
        0
      } else {
        1
      }
  }
}
