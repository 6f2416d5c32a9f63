/*
 * List adapter over OptionItem rows: each row shows the item's label, its icon if it has one, and
 * a check mark only on the row at selectedIndex. Row ids come from the ordinal of each item's
 * type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class OptionsAdapter extends BaseAdapter {
   public final Context context;
   public final List items;
   /**
    * The row whose position equals this value shows the check mark. It starts at 1.
    */
   public int selectedIndex;

   public OptionsAdapter(Context context, List<OptionItem> items) {
      super();
      // getClass() throws NullPointerException if context or items is null.
      context.getClass();
      items.getClass();
      this.context = context;
      this.items = items;
      this.selectedIndex = 1;
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return (OptionItem)this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // The id is the ordinal of the item's type, so two items of the same type get the same id.
      return (long)((OptionItem)this.items.get(position)).type.ordinal();
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // Reuses convertView when Android offers one. Otherwise it inflates the row layout without
      // attaching it to parent.
      View itemView = convertView == null ? LayoutInflater.from(this.context).inflate(2131558881, parent, false) : convertView;
      TradeItemBinding binding = TradeItemBinding.bind(itemView);
      OptionItem item = (OptionItem)this.items.get(position);
      ImageView checkView = (ImageView)binding.checkView;
      short visibility;
      if(this.selectedIndex == position) {
         // 0 is View.VISIBLE. 4 is View.INVISIBLE, which keeps the check mark's space so labels
         // stay aligned.
         visibility = 0;
      } else {
         visibility = 4;
      }

      checkView.setVisibility(visibility);
      ImageView iconView = (ImageView)binding.iconView;
      // A null iconRes hides the icon. A non-null one sets the image without changing visibility.
      if(item.iconRes == null) {
         iconView.setVisibility(4);
      } else {
         iconView.setImageResource(item.iconRes.intValue());
      }

      ((TextView)binding.labelView).setText(item.label);
      LinearLayout root = (LinearLayout)binding.rootLayout;
      root.getClass();
      return root;
   }
}
