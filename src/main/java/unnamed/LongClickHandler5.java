/*
 * Long-click listener for a list item that either asks the listener whether the item is tracked or
 * reports a visibility toggle. The two kind branches run the same code. When trackOnly is true,
 * the handler reports the inverted shown value and returns true, which consumes the long click.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler5 implements View.OnLongClickListener {
   public final byte kind;
   /**
    * Chooses between the query path (false) and the toggle path (true).
    */
   public final boolean trackOnly;
   public final ViewEventListener listener;
   public final Item item;
   public final ListItemHelper helper;
   /**
    * Current visibility state; the handler passes the opposite value.
    */
   public final boolean shown;

   public LongClickHandler5(boolean trackOnly, ViewEventListener listener, Item item, ListItemHelper helper, boolean shown, byte kind) {
      this.kind = kind;
      this.trackOnly = trackOnly;
      this.listener = listener;
      this.item = item;
      this.helper = helper;
      this.shown = shown;
   }

   @Override
   public final boolean onLongClick(View view) {
      // Defaults to true so the toggle path always consumes the click; the query path replaces it
      // with the listener's answer.
      boolean result = true;
      byte kind = this.kind;
      androidx.recyclerview.widget.RecyclerView.ViewHolder helper = this.helper;
      Item item = this.item;
      ViewEventListener listener = this.listener;
      boolean trackOnly = this.trackOnly;
      boolean shown = this.shown;
      switch(kind) {
      case 0:
         if (!trackOnly) {
            helper.getBindingAdapterPosition();
            result = listener.isItemTracked(item);
         } else {
            helper.getBindingAdapterPosition();
            // shown ^ true is the negation of shown, e.g. shown true reports false.
            listener.onVisibilityChanged(shown ^ true, item);
         }

         return result;
      default:
         if (!trackOnly) {
            helper.getBindingAdapterPosition();
            result = listener.isItemTracked(item);
         } else {
            helper.getBindingAdapterPosition();
            listener.onVisibilityChanged(shown ^ true, item);
         }

         return result;
      }
   }
}
