/*
 * Function0 for SlidePanelView: action 0 returns the anchor view's on-screen left edge minus 64 dp
 * in pixels, and any other action builds a ViewCallback for the view.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.widget.audio.SlidePanelView;

public final class SlidePanelAction implements Function0 {
   public final byte action;
   public final SlidePanelView view;

   public SlidePanelAction(SlidePanelView view, byte action) {
      this.action = action;
      this.view = view;
   }

   public final Object invoke() {
      switch(this.action) {
         case 0:
            int[] location = new int[2];
            this.view.binding.anchorView.getLocationOnScreen(location);
            // Example: anchor at x 300 px, with 64 dp equal to 168 px, gives 132.
            return location[0] - DimenUtils.dpToPx(64);
         default:
            return new ViewCallback((byte)25, this.view);
      }
   }
}
