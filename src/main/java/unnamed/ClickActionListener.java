/*
 * Click handler whose behavior is chosen by a byte captured with the item, its holder, the
 * listener and two flags. In selection mode every case hides the holder and passes the item to
 * onVisibilityChanged with the opposite of the captured selected flag. Outside selection mode,
 * case 0 and any unlisted byte call onItemViewBound with the avatar view, case 3 calls
 * onScreenOpened with the item id, and cases 1 and 2 do nothing.
 */
package unnamed;

import android.view.View;

import one.mixin.android.widget.PorterShapeImageView;

public final class ClickActionListener implements View.OnClickListener {
  public final byte switching_field;
  public final boolean selectionMode;
  public final ViewEventListener listener;
  public final boolean selected;
  public final Item item;
  public final ItemViewHolder holder;

  public ClickActionListener(boolean selectionMode, ViewEventListener listener, boolean selected, Item item, ItemViewHolder holder, byte b) {
    this.switching_field = b;
    this.selectionMode = selectionMode;
    this.listener = listener;
    this.selected = selected;
    this.item = item;
    this.holder = holder;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    byte b = this.switching_field;
    ItemViewHolder holder = this.holder;
    Item item = this.item;
    boolean selected = this.selected;
    ViewEventListener listener = this.listener;
    boolean selectionMode = this.selectionMode;
    switch (b) {
      case 0:
        if (selectionMode) {
          holder.hide();
          listener.onVisibilityChanged(!selected, item);
        } else {
          // The avatar view is cast to PorterShapeImageView, so a view of another type throws
          // ClassCastException.
          listener.onItemViewBound(item, (PorterShapeImageView) holder.binding.avatarView);
        }
        break;
      // Cases 1 and 2 ignore clicks outside selection mode.
      case 1:
        if (selectionMode) {
          holder.hide();
          listener.onVisibilityChanged(!selected, item);
        }
        break;
      case 2:
        if (selectionMode) {
          holder.hide();
          listener.onVisibilityChanged(!selected, item);
        }
        break;
      case 3:
        if (selectionMode) {
          holder.hide();
          listener.onVisibilityChanged(!selected, item);
        } else {
          listener.onScreenOpened(item.getId());
        }
        break;
      default:
        if (selectionMode) {
          holder.hide();
          listener.onVisibilityChanged(!selected, item);
        } else {
          listener.onItemViewBound(item, (PorterShapeImageView) holder.binding.avatarView);
        }
        break;
    }
  }
}
