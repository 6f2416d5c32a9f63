/*
 * Shows two lists as one sequence: circles come first, then pending, and q maps a position to type
 * 0, 1 or 2. a sums both sizes. E inflates one layout and wraps its four child views in an
 * ItemUserBinding holder. D fetches the item through getItemAt and binds it with the binder for
 * its type. Both lists are read on every call and may be null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collection;
import java.util.List;

public final class ConversationAdapter extends androidx.recyclerview.widget.d {

  public final ItemBinder circleBinder;
  public final ItemBinder headerBinder;
  public List circles;
  public List pending;

  public ConversationAdapter(ItemBinder circleBinder, ItemBinder headerBinder) {
    super();
    circleBinder.getClass();
    headerBinder.getClass();
    this.circleBinder = circleBinder;
    this.headerBinder = headerBinder;
  }

  @Override
  public final void D(androidx.recyclerview.widget.h hVar, int i) {
    ItemViewHolder2 viewHolder = (ItemViewHolder2) hVar;
    int itemType = q(i);
    // Circle rows bind with headerBinder and pending rows with circleBinder; type 2 passes no
    // binder, and getItemAt logs an error and returns null for it.
    if (itemType != 0) {
      boolean z = true;
      if (itemType != 1) {
        ItemViewHolder2.bind(viewHolder, getItemAt(i), (ItemBinder) null, (ItemBinder) null, 6);
        return;
      }
      View view = viewHolder.itemView;
      Collection collection = circles;
      // The tag is true only for the first pending row, where circles is non-empty and i equals
      // its size; with three circles, that is position 3.
      if (!(collection == null || collection.isEmpty())) {
        List list = circles;
        if (list == null || i != list.size()) {
          z = false;
        }
      } else {
        z = false;
      }
      view.setTag(Boolean.valueOf(z));
      ItemViewHolder2.bind(viewHolder, getItemAt(i), circleBinder, (ItemBinder) null, 4);
      return;
    }
    ItemViewHolder2.bind(viewHolder, getItemAt(i), (ItemBinder) null, headerBinder, 2);
  }

  @Override
  public final androidx.recyclerview.widget.h E(ViewGroup viewGroup, int i) {
    View inflateLayout = Helpers.inflateLayout(viewGroup, 2131558742, viewGroup, false);

    // Each failed lookup stores its view ID in i, reusing the parameter, so the error message
    // names the first missing child.
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateLayout, 2131361873);
    if (imageView != null) {
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflateLayout, 2131362277);
      if (imageView2 != null) {
        TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout, 2131362282);
        if (textView != null) {
          TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateLayout, 2131362283);
          if (textView2 != null) {
            return new ItemViewHolder2(new ItemUserBinding((ConstraintLayout) inflateLayout, imageView, imageView2, textView, textView2));
          }
          i = 2131362283;
        } else {
          i = 2131362282;
        }
      } else {
        i = 2131362277;
      }
    } else {
      i = 2131361873;
    }
    Errors2.report("Missing required view with ID: ".concat(inflateLayout.getResources().getResourceName(i)));
    return null;
  }

  public final ConversationItem getItemAt(int i) {
    int itemType = q(i);
    if (itemType != 0) {
      if (itemType == 1) {
        List list = circles;
        int size = list == null ? 0 : list.size();
        List list2 = pending;
        list2.getClass();
        // Pending positions start after the circles, so with two circles, position 3 reads
        // pending[1]. getClass throws NullPointerException if the list is null.
        return (ConversationItem) list2.get(i - size);
      }
      Logger3.error("Conversation Circle type error");
      return null;
    }
    List list3 = circles;
    list3.getClass();
    return (ConversationItem) list3.get(i);
  }

  @Override
  public final int a() {
    Collection collection = circles;
    // A null list counts as zero.
    int size = collection == null || collection.isEmpty() ? 0 : collection.size();
    Collection collection2 = pending;
    return ((collection2 == null || collection2.isEmpty()) ? 0 : collection2.size()) + size;
  }

  @Override
  public final int q(int i) {
    List list = circles;
    int size = list == null ? 0 : list.size();
    if (i < size) {
      return 0;
    }
    List list2 = pending;
    // With two circles and three pending items, positions 0 to 1 are type 0, positions 2 to 4 are
    // type 1, and position 5 onward is type 2.
    return i < (list2 == null ? 0 : list2.size()) + size ? 1 : 2;
  }
}
