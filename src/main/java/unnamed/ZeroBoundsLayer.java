/*
 * Drawing layer that runs the base bounds computation and then replaces its result with an empty
 * rectangle.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsLayer extends BaseLayer {
   // Always reports empty bounds.
   @Override
   public final void computeBounds(RectF bounds, Matrix parentMatrix, boolean applyParents) {
      // The base computation still runs first, and whatever it writes is overwritten with all
      // zeros, regardless of the parent matrix or flag.
      super.computeBounds(bounds, parentMatrix, applyParents);
      bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
   }

   public ZeroBoundsLayer(StateDrawable drawable, LayerModel layerModel) {
      super(drawable, layerModel);
   }
}
