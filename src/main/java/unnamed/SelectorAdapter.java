/*
 * List adapter for a menu of Web3 type entries. Each row shows the entry's icon and title, plus a
 * check icon that is visible only on the row whose position equals selectedIndex. Rows reuse
 * convertView when one is given and are bound through the trade-item binding.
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

import unnamed.selector.TradeItemBinding;

public final class SelectorAdapter extends BaseAdapter {
   public final Context context;
   public final List items;
   public byte selectedIndex;

   public SelectorAdapter(Context context, List<Web3TypeMenuData> items) {
      super();
      context.getClass();
      items.getClass();
      this.context = context;
      this.items = items;
      // Row 1, the second entry, starts selected; a list with fewer than two items shows no check.
      this.selectedIndex = 1;
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return (Web3TypeMenuData) this.items.get(position);
   }

   public final long getItemId(int position) {
      // The id is the ordinal of the entry's menu enum, so two entries with the same menu report
      // the same id.
      return (long) ((Web3TypeMenuData) this.items.get(position)).getMenu().ordinal();
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         // Inflates the row layout only when there is no view to reuse.
         convertView = LayoutInflater.from(this.context).inflate(2131558881, parent, false);
      }

      TradeItemBinding binding = TradeItemBinding.bind(convertView);
      Web3TypeMenuData item = (Web3TypeMenuData) this.items.get(position);
      boolean selected = false;
      if (this.selectedIndex == position) {
         selected = true;
      }

      byte visibility;
      if (selected) {
         visibility = 0;
      } else {
         // 0 is View.VISIBLE and 4 is View.INVISIBLE; INVISIBLE hides the check but keeps its
         // space, so titles stay aligned.
         visibility = 4;
      }

      ((ImageView) binding.checkIcon).setVisibility(visibility);
      Integer iconResId = item.getIconResId();
      ImageView icon = (ImageView) binding.icon;
      // Without an icon resource the icon view is hidden but keeps its space.
      if (iconResId == null) {
         icon.setVisibility(4);
      } else {
         icon.setImageResource(iconResId.intValue());
      }

      ((TextView) binding.title).setText(item.getTitle());
      LinearLayout root = (LinearLayout) binding.root;
      root.getClass();
      return root;
   }
}
