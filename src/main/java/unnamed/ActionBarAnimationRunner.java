/*
 * Stops any running hide-offset animation of an ActionBarOverlayLayout and starts a new
 * translationY animation on its mActionBarTop view, then stores that animator back on the layout.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimationRunner implements Runnable {
   public final byte mode;
   public final ActionBarOverlayLayout layout;

   public ActionBarAnimationRunner(ActionBarOverlayLayout layout, byte mode) {
      this.mode = mode;
      this.layout = layout;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      ActionBarOverlayLayout layout = this.layout;
      // Mode 0 moves the view back to 0; every other mode moves it up by its own height, e.g. a
      // 56-pixel bar goes to -56.
      switch (mode) {
         case 0:
            layout.haltActionBarHideOffsetAnimations();
            layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(0.0F).setListener(layout.mTopAnimatorListener);
            return;
         default:
            layout.haltActionBarHideOffsetAnimations();
            layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(-layout.mActionBarTop.getHeight()).setListener(layout.mTopAnimatorListener);
            return;
      }
   }
}
