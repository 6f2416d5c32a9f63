/*
 * Binds a list of place items to rows of one layout, and can pin a selected item as an extra first
 * row with its own view type. selectMatching chooses that item by exact coordinates and refreshes
 * the whole list. getItemCount and getItemViewType both count the extra row, and onBindViewHolder
 * maps row positions back to list indexes. Ordinary rows show the name highlighted against query,
 * an address subtitle and a loaded icon. The pinned row shows a fixed title with the name beneath
 * it.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class AssetListAdapter extends RecyclerView.Adapter {
    /**
     * items, query and selectedItem are read on every bind, so a change to them shows only after a
     * notify call such as the one in selectMatching.
     */
    public List items;
    public String query;
    public PlaceItem selectedItem;
    public final ItemCallback callback;

    public AssetListAdapter(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaceItem item;
        String c;
        CharSequence subtitle;
        RecyclerView.ViewHolder holder = (PlaceViewHolder) viewHolder;
        int q = getItemViewType(i);
        PlaceItem selected = this.selectedItem;
        // With a selection present, it occupies row 0 and the list is shifted by one.
        if (selected == null) {
            List list = this.items;
            if (list != null) {
                item = (PlaceItem) list.get(i);
            } else {
                item = null;
            }
        } else if (i == 0) {
            item = selected;
        } else {
            List list2 = this.items;
            if (list2 != null) {
                // Example: with a selection and five items, getItemCount is 6. Position 0 binds
                // the selection and position 3 binds items.get(2).
                item = (PlaceItem) list2.get(i - 1);
            } else {
                item = null;
            }
        }
        TranscriptBinding a = TranscriptBinding.bind(holder.itemView);
        TextView textView = (TextView) a.titleView;
        ImageView imageView = (ImageView) a.iconView;
        TextView textView2 = (TextView) a.subtitleView;
        // The pinned row clears the image and tint so only its fixed background shows. Its click
        // listener is built with flag 0 instead of the 1 used for ordinary rows.
        if (q == 1) {
            textView.setText(2132018098);
            if (item != null) {
                c = item.getName();
            } else {
                c = null;
            }
            textView2.setText(c);
            imageView.setBackgroundResource(2131231742);
            imageView.setImageDrawable(null);
            imageView.setImageTintList(null);
            holder.itemView.setOnClickListener(new PlaceClickListener(item, this, (byte) 0));
            return;
        }
        String c2 = item != null ? item.getName() : null;
        textView.setText(c2);
        String str = this.query;
        if (str != null) {
            TextHighlighter.highlight(textView, str);
        }
        subtitle = null;
        if (item != null) {
            PlaceLocation b = item.getLocation();
            if (b != null) {
                subtitle = b.getAddress();
            }
        }
        // The subtitle falls back from the location's address to its first address line. If
        // neither exists, the subtitle is set to null.
        if (subtitle == null) {
            if (item != null) {
                PlaceLocation b2 = item.getLocation();
                if (b2 != null) {
                    List b3 = b2.getAddressLines();
                    if (b3 != null) {
                        subtitle = (CharSequence) b3.get(0);
                    }
                }
            }
        }
        textView2.setText(subtitle);
        ImageLoading.loadImage(imageView, item != null ? PlaceIcons.iconUrl(item) : null, null, null, null, null, null, null, 126);
        imageView.setBackgroundResource(2131231016);
        holder.itemView.setOnClickListener(new PlaceClickListener(item, this, (byte) 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so both row kinds inflate the same layout.
        return new PlaceViewHolder(Objects.requireNonNull(ViewInflater.inflate(viewGroup, 2131558773, viewGroup, false)));
    }

    /**
     * Picks the first item whose latitude and longitude both equal the arguments exactly. A null
     * argument, null items or no match all clear the selection. The chosen item stays in items, so
     * it appears both pinned and at its own position.
     */
    public final void selectMatching(Double d, Double d2) {
        PlaceItem found = null;
        if (d != null && d2 != null) {
            List list = this.items;
            if (list != null) {
                for (Object next : list) {
                    PlaceItem candidate = (PlaceItem) next;
                    if (candidate.getLocation().getLatitude() == d.doubleValue() && candidate.getLocation().getLongitude() == d2.doubleValue()) {
                        found = candidate;
                        break;
                    }
                }
            }
            this.selectedItem = found;
            notifyDataSetChanged();
            return;
        }
        this.selectedItem = null;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        int i;
        List list = this.items;
        int i2 = 0;
        if (this.selectedItem == null) {
            i = 0;
        } else {
            i = 1;
        }
        // With no items the count is only the pinned row, 1 or 0.
        if (list == null) {
            return i;
        }
        if (this.selectedItem != null) {
            i2 = 1;
        }
        return list.size() + i2;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 is given only to row 0, and only while a selection exists.
        if (this.selectedItem == null) {
            return 0;
        }
        return i != 0 ? 0 : 1;
    }
}
