/*
 * One long-click listener serves several chat row types, and kind chooses how the untyped first,
 * second and holder fields are cast and which callback or menu runs. Kinds 0 and 1 report whether
 * anything handled the press. Kinds 2 to 4 and every other value open a menu at the row's itemView
 * and always consume the press.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import one.mixin.android.widget.NameTextView;

public final class LongPressListener implements android.view.View.OnLongClickListener {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

   public LongPressListener(Object first, Object second, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.holder = holder;
   }

   @Override
   public final boolean onLongClick(final View view) {
      byte kind = this.kind;
      boolean handled = false;
      androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
         case 0: {
            NameLongClickHandler handler = (NameLongClickHandler) first;
            ChatItem item = (ChatItem) second;
            ChatNameViewHolder nameHolder = (ChatNameViewHolder) holder;
            // A null handler leaves the press unhandled and returns false, so the view's default
            // long-click behaviour can still apply.
            return handler != null ? handler.onNameLongClick(item, (NameTextView) nameHolder.binding.nameView) : handled;
         }
         case 1: {
            TextMessage message = (TextMessage) first;
            TextActionHandler actions = (TextActionHandler) second;
            ItemViewHolder3 textHolder = (ItemViewHolder3) holder;
            // Here first is the message and second the handler, the reverse of kind 0; a null
            // message leaves handled false.
            if (message != null) {
               actions.onLongPress.invoke((TextView) textHolder.createBinding().textView, message);
               handled = true;
            }
            return handled;
         }
         case 2:
            ((TaggedDelegate) first).showMessageOptionsMenu((ItemModel2) second, ((ChatMessageHolder) holder).itemView);
            return true;
         case 3:
            ((MultiTypeHandler) first).showMediaMenu((Item) second, ((ChatMediaHolder) holder).itemView);
            return true;
         case 4:
            ((TaggedDelegate) first).showMessageOptionsMenu((ItemModel2) second, ((ThreadMessageHolder) holder).itemView);
            return true;
         // Every kind other than 0 to 4 takes this branch, which casts holder to ViewHolder2.
         default:
            ((MultiTypeHandler) first).showMediaMenu((Item) second, ((ViewHolder2) holder).itemView);
            return true;
      }
   }
}
