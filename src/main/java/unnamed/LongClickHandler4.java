/*
 * Long-click listener whose result depends on an enabled flag and a mode. When disabled, it calls
 * the helper and returns whether the primary listener tracks the secondary item. When enabled,
 * modes 0 and 2 report the click as handled and every other mode reports it as not handled.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler4 implements View.OnLongClickListener {
   public final byte mode;
   public final boolean enabled;
   public final ViewEventListener primary;
   public final Item secondary;
   public final LongClickHelper helper;

   public LongClickHandler4(boolean enabled, ViewEventListener primary, Item secondary, LongClickHelper helper, byte mode) {
      this.mode = mode;
      this.enabled = enabled;
      this.primary = primary;
      this.secondary = secondary;
      this.helper = helper;
   }

   @Override
   public final boolean onLongClick(View view) {
      // handled starts true and tracked starts false. These initial values are what an enabled
      // listener returns, depending on the mode.
      boolean handled = true;
      boolean tracked = false;
      switch(this.mode) {
      case 0:
         if (!this.enabled) {
            this.helper.b();
            handled = this.primary.isItemTracked(this.secondary);
         }

         return handled;
      case 1:
         if (!this.enabled) {
            this.helper.b();
            tracked = this.primary.isItemTracked(this.secondary);
         }

         return tracked;
      case 2:
         if (!this.enabled) {
            this.helper.b();
            handled = this.primary.isItemTracked(this.secondary);
         }

         return handled;
      default:
         if (!this.enabled) {
            this.helper.b();
            tracked = this.primary.isItemTracked(this.secondary);
         }

         return tracked;
      }
   }
}
