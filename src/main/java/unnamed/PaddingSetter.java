/*
 * Function1 callback that, when invoked, reapplies a saved padding Rect to the view it was built
 * with and returns Unit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingSetter implements Function1 {
   public final byte value;
   public final View key;
   public final Rect padding;

   public PaddingSetter(View view, Rect padding, byte value) {
      this.value = value;
      this.key = view;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object input) {
      Rect padding = this.padding;
      View view = this.key;
      // The argument is only cast, so a non-null input that is not a Throwable throws
      // ClassCastException; whatever value holds, the view gets the Rect's left, top, right and
      // bottom.
      Throwable cause = (Throwable)input;
      switch(this.value) {
      case 0:
         view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
         break;
      default:
         view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
      }

      return Unit.INSTANCE;
   }
}
