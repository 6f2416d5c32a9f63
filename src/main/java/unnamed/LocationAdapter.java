/*
 * Binds a list of CategoryGroup items to rows, with an optional selected entry pinned at position
 * 0 that shifts every other item down by one. The pinned row reports view type 1 and shows a fixed
 * label, the selected item's name as its second line and a plain icon background. Other rows show
 * the item name, highlighted with highlightText when set, an address and a loaded category icon.
 * selectByLocation chooses the pinned entry by exact coordinates.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

public final class LocationAdapter extends androidx.recyclerview.widget.d {
    public final LocationCallback callbacks;
    /**
     * May be null, in which case only the pinned row, if there is one, is counted.
     */
    public List items;
    public String highlightText;
    public CategoryGroup selected;

    public LocationAdapter(LocationCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void D(androidx.recyclerview.widget.h viewHolder, int position) {
        CategoryGroup item;
        LocationViewHolder holder = (LocationViewHolder) viewHolder;
        if (this.selected == null) {
            List<CategoryGroup> list = this.items;
            item = list != null ? list.get(position) : null;
        } else {
            // With a selection and three items there are four rows: position 0 is the selection
            // and position 2 shows items[1].
            if (position == 0) {
                item = this.selected;
            } else {
                List<CategoryGroup> list2 = this.items;
                item = list2 != null ? list2.get(position - 1) : null;
            }
        }

        ItemBinding binding = ItemBinding.bind(holder.itemView);
        TextView nameTv = (TextView) binding.first;
        ImageView categoryIcon = (ImageView) binding.second;
        TextView addressTv = (TextView) binding.third;

        // The pinned row clears the image and its tint, so a holder reused from a normal row keeps
        // no category icon.
        if (q(position) == 1) {
            nameTv.setText(2132018098);
            addressTv.setText(item != null ? item.getName() : null);
            categoryIcon.setBackgroundResource(2131231741);
            categoryIcon.setImageDrawable(null);
            categoryIcon.setImageTintList(null);
            holder.itemView.setOnClickListener(new LocationClickListener(item, this, (byte) 0));
            return;
        }

        nameTv.setText(item != null ? item.getName() : null);
        if (this.highlightText != null) {
            ResourceIds.highlight(nameTv, this.highlightText);
        }

        // The address text comes from the location's address and falls back to the first formatted
        // address line. An empty formatted list throws IndexOutOfBoundsException.
        CharSequence addressText = null;
        if (item != null) {
            Location2 loc = item.getLocation();
            if (loc != null) {
                addressText = loc.getAddress();
            }
        }

        if (addressText == null && item != null) {
            Location2 loc = item.getLocation();
            if (loc != null) {
                List<String> formatted = loc.getFormattedAddress();
                if (formatted != null) {
                    addressText = formatted.get(0);
                }
            }
        }

        addressTv.setText(addressText);

        ImageViews.loadImage(categoryIcon, item != null ? CategoryIcons.urlFor(item) : null, null, null, null, null, null, 62);
        categoryIcon.setBackgroundResource(2131231016);
        holder.itemView.setOnClickListener(new LocationClickListener(item, this, (byte) 1));
    }

    @Override
    public final androidx.recyclerview.widget.h E(ViewGroup parent, int viewType) {
        View view = BundleUtils.inflate(parent, 2131558773, parent, false);
        return new LocationViewHolder(Objects.requireNonNull(view));
    }

    /**
     * Compares both coordinates by exact double equality and takes the first match; a null
     * coordinate or no match clears the selection. Every item's location must be non-null here,
     * because this loop reads it without checking.
     */
    public final void selectByLocation(Double lat, Double lng) {
        if (lat != null && lng != null) {
            List<CategoryGroup> list = this.items;
            CategoryGroup found = null;
            if (list != null) {
                for (CategoryGroup item : list) {
                    Location2 loc = item.getLocation();
                    if (loc.getLat() == lat.doubleValue() && loc.getLng() == lng.doubleValue()) {
                        found = item;
                        break;
                    }
                }
            }
            this.selected = found;
        } else {
            this.selected = null;
        }
        t();
    }

    @Override
    public final int a() {
        List<CategoryGroup> list = this.items;
        int selectedCount = this.selected == null ? 0 : 1;
        if (list == null) {
            return selectedCount;
        }
        return list.size() + selectedCount;
    }

    @Override
    public final int q(int position) {
        return (this.selected != null && position == 0) ? 1 : 0;
    }
}
