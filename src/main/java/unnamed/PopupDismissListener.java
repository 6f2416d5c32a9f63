/*
 * Dismiss listener for a popup in PopupHostFragment. Type 0 triggers the popup state's first
 * dismiss action, and any other type triggers the second.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final byte type;
   public final PopupHostFragment fragment;

   public PopupDismissListener(PopupHostFragment fragment, byte type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss() {
      switch(this.type) {
         case 0:
            // The popup state is read from the fragment at dismiss time, not captured when the
            // listener is built.
            PopupHostFragment.Companion companion = PopupHostFragment.Companion;
            this.fragment.getPopupState().firstDismissAction.trigger();
            return;
         default:
            companion = PopupHostFragment.Companion;
            this.fragment.getPopupState().secondDismissAction.trigger();
      }
   }
}
