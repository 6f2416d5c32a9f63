/*
 * Two callbacks that each receive the View whose visibility changed, one when it is shown and one
 * when it is hidden.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener {
  void onViewShown(View view);

  void onViewHidden(View view);
}
