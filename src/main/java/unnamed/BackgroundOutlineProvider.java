/*
 * Supplies a view's outline in one of four ways chosen by the byte given at construction: copy the
 * background drawable's outline, cover the whole view with a transparent rectangle, or copy a
 * precomputed outline held by an OutlineView.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class BackgroundOutlineProvider extends ViewOutlineProvider {
   /**
    * Chooses the branch in getOutline on every call, so one instance always behaves the same way.
    */
   public final byte value;

   public BackgroundOutlineProvider(byte value) {
      this.value = value;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      switch(this.value) {
      case 0:
         Drawable background = view.getBackground();
         if (background != null) {
            background.getOutline(outline);
         } else {
            // With no background, the outline is emptied rather than left holding whatever it
            // contained before.
            outline.setEmpty();
         }

         outline.setAlpha(1.0F);
         return;
      case 1:
         outline.setRect(0, 0, view.getWidth(), view.getHeight());
         outline.setAlpha(0.0F);
         return;
      case 2:
         outline.setRect(0, 0, view.getWidth(), view.getHeight());
         outline.setAlpha(0.0F);
         return;
      case 3:
         if (view instanceof OutlineView) {
            OutlineView outlineView = (OutlineView)view;
            if (outlineView.outline != null) {
               outline.set(((OutlineView)view).outline);
               if (outlineView.offsetX != 0.0F || outlineView.offsetY != 0.0F) {
                  // The int casts truncate toward zero, so 2.7 becomes 2 and -1.5 becomes -1; the
                  // check above skips the call when both offsets are zero.
                  outline.offset((int)outlineView.offsetX, (int)outlineView.offsetY);
               }
            }
         }

         return;
      default:
         // Any value outside 0 to 3 fails here.
         throw new ClassCastException();
      }
   }
}
