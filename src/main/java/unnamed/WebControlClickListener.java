/*
 * Click listener for a WebControlView that calls onClose on the control's callback for kind 0, and
 * onMore for any other kind.
 */
package unnamed;

import android.view.View;

import one.mixin.android.widget.WebControlView;

public final class WebControlClickListener implements View.OnClickListener {
   public final byte kind;
   public final WebControlView control;

   public WebControlClickListener(WebControlView control, byte kind) {
      this.kind = kind;
      this.control = control;
   }

   public final void onClick(View view) {
      byte kind = this.kind;
      WebControlView control = this.control;
      WebControlCallback callback;
      switch(kind) {
         case 0:
            // The callback is read at click time, so one set after construction is used; with no
            // callback the click does nothing.
            callback = control.callback;
            if (callback != null) {
               callback.onClose();
               break;
            }
            break;
         default:
            callback = control.callback;
            if (callback != null) {
               callback.onMore();
               break;
            }
      }

   }
}
