/*
 * Supplies one of six fixed colors for a PercentView on demand, picking the resource by the index
 * given at construction and resolving it through the view's context on every call.
 */
package unnamed;

import android.renderscript.RenderScript;
import android.view.View;

import kotlin.jvm.functions.Function0;

import one.mixin.android.widget.PercentView;

public final class PercentViewColorSupplier implements Function0 {
   public final byte colorIndex;
   public final PercentView view;

   public PercentViewColorSupplier(PercentView view, byte colorIndex) {
      this.colorIndex = colorIndex;
      this.view = view;
   }

   // Resolves one of PercentView's colors; each branch first reads PercentView's static script.
   @Override
   public final Object invoke() {
      byte colorIndex = this.colorIndex;
      View view = this.view;
      int color;
      // Indexes 0 to 4 each pick their own resource; any other value, negatives included, falls to
      // the default resource.
      switch (colorIndex) {
         case 0: {
            RenderScript script = PercentView.renderScript;
            // Resolved through the view's context at call time, so the color follows that
            // context's current theme; the int is boxed because invoke returns Object.
            color = view.getContext().getColor(2131100859);
            break;
         }
         case 1: {
            RenderScript script = PercentView.renderScript;
            color = view.getContext().getColor(2131100860);
            break;
         }
         case 2: {
            RenderScript script = PercentView.renderScript;
            color = view.getContext().getColor(2131100870);
            break;
         }
         case 3: {
            RenderScript script = PercentView.renderScript;
            color = view.getContext().getColor(2131100871);
            break;
         }
         case 4: {
            RenderScript script = PercentView.renderScript;
            color = view.getContext().getColor(2131100866);
            break;
         }
         default: {
            RenderScript script = PercentView.renderScript;
            color = view.getContext().getColor(2131100867);
            break;
         }
      }
      return color;
   }
}
