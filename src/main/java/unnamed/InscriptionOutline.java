/*
 * Supplies a rounded-rectangle outline sized from the captured view rather than from the view it
 * is asked about.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import one.mixin.android.widget.InscriptionView;

public final class InscriptionOutline extends ViewOutlineProvider {
   public final float radius;
   public final InscriptionView view;

   public InscriptionOutline(float radius, InscriptionView view) {
      super();
      this.radius = radius;
      this.view = view;
   }

   public final void getOutline(View target, Outline outline) {
      target.getClass();
      outline.getClass();
      float radius = this.radius;
      InscriptionView view = this.view;
      float width = (float)view.getWidth();
      int height = view.getHeight();
      // Widening the right edge by radius puts the right corners' curves past the view's width, so
      // only the left corners round inside it. Width 200 and radius 16 give a right edge of 216.
      outline.setRoundRect(0, 0, (int)(width + radius), height, this.radius);
   }
}
