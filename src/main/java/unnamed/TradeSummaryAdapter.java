/*
 * RecyclerView adapter that shows one header row for a trade info, followed by one row per entry
 * in items. Position 0 uses view type 0 and a header binding put together by hand from an inflated
 * layout. Later positions use view type 1 and a TradeItemViewHolder, bound with the shared
 * listener. items starts as an empty list, and info is set in the constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TradeSummaryAdapter extends RecyclerView.Adapter {
   public final TradeItemListener listener;
   public TradeInfo info;
   public List items;

   public TradeSummaryAdapter(TradeInfo info, TradeItemListener listener) {
      this.listener = listener;
      this.info = info;
      this.items = EmptyItemList.INSTANCE;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Position 0 is the header row, the trade items follow it.
      if (position == 0) {
         BindingViewHolder3 headerHolder = (BindingViewHolder3)holder;
         Object[] formatArgs = new Object[1];
         TradeInfo info = this.info;
         ItemUserBinding binding = headerHolder.binding;
         // Loads the header icon from the info's icon URL, passing a resource id and an
         // ImageTransform.
         ImageLoaders.loadImage((ImageView)binding.iconView, info.getIconUrl(), 2131231619, null, null, null, new ImageTransform(), 28);
         ((TextView)binding.subtitleView).setText(info.getName());
         TextView titleView = (TextView)binding.titleView;
         Context context = ((ConstraintLayout)binding.root).getContext();
         formatArgs[0] = info.getLabel();
         // The title comes from a format string whose only argument is the info's label.
         titleView.setText(context.getString(2132017367, formatArgs));
         ((TextView)binding.extraView).setText(info.getDescription());
         return;
      }
      ((TradeItemViewHolder)holder).bind((Inscription)this.items.get(position - 1), this.listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      if (viewType == 1) {
         TradeItemBinding itemBinding = TradeItemBinding.inflate(LayoutInflater.from(group.getContext()), group);
         return new TradeItemViewHolder(itemBinding);
      }
      // The header layout is inflated without attaching it to group, because RecyclerView attaches
      // the view itself.
      View view = InflateHelper.inflate(group, 2131558768, group, false);
      // Tracks the id of the child that is checked, for the error message below.
      int missingId = 2131362374;
      // Children are looked up in a fixed order, and missingId moves ahead before each lookup, so
      // the error names the first child that was not found.
      TextView firstText = (TextView)ViewBindings.findChildViewById(view, 2131362374);
      if (firstText != null) {
         missingId = 2131362449;
         TextView secondText = (TextView)ViewBindings.findChildViewById(view, 2131362449);
         if (secondText != null) {
            missingId = 2131362918;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, 2131362918);
            if (iconImage != null) {
               missingId = 2131363238;
               TextView lastText = (TextView)ViewBindings.findChildViewById(view, 2131363238);
               if (lastText != null) {
                  ConstraintLayout layout = (ConstraintLayout)view;
                  ItemUserBinding headerBinding = new ItemUserBinding(layout, firstText, secondText, iconImage, lastText);
                  return new BindingViewHolder3(headerBinding);
               }
            }
         }
      }
      // Reports the missing child by its resource name; the header binding needs all four
      // children.
      Errors2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final int getItemCount() {
      // One extra row for the header: three items give a count of 4, and positions 1 to 3 bind
      // items 0 to 2.
      return this.items.size() + 1;
   }

   @Override
   public final int getItemViewType(int position) {
      // Type 0 picks the header holder in onCreateViewHolder; every other position gets type 1.
      if (position == 0) {
         return 0;
      }
      return 1;
   }
}
