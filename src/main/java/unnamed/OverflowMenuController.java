/*
 * Sets up a popup menu anchored to a given view. The constructor builds a ListController as the
 * menu model, hooks a MediaHelper callback to it, and wraps both in an AnchoredPopupBase with
 * gravity 0 and a dismiss listener that does nothing. showMenu then displays that popup at offset
 * 0,0, unless it is already visible or has no anchor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowMenuController {
   public final Context context;
   public final View anchorView;
   public final ListController menuBuilder;
   public final AnchoredPopupBase popupHelper;
   public MenuCallback callback;

   public OverflowMenuController(Context context, View anchorView) {
      this.context = context;
      this.anchorView = anchorView;
      this.menuBuilder = new ListController(context);
      this.menuBuilder.callback = new MediaHelper((byte)20, this);
      this.popupHelper = new AnchoredPopupBase(context, this.menuBuilder, anchorView, false, 2130969946, 0);
      this.popupHelper.gravity = 0;
      this.popupHelper.dismissListener = new NoOpDismissListener();
   }

   /**
    * Each call creates a fresh OverflowMenu from the stored context rather than reusing
    * menuBuilder.
    */
   public final OverflowMenu createMenu() {
      return new OverflowMenu(this.context);
   }

   /**
    * Calling this while the popup is open does nothing, so repeated calls never stack popups.
    */
   public final void showMenu() {
      AnchoredPopupBase popup = this.popupHelper;
      if (popup.isShowing()) {
         return;
      }
      if (popup.anchor != null) {
         popup.show(0, 0, false, false);
         return;
      }
      Logger3.warn("MenuPopupHelper cannot be used without an anchor");
   }
}
