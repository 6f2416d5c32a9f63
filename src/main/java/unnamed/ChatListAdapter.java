/*
 * Lays out two optional lists as one RecyclerView sequence: pinnedItems rows first, then a single
 * header row, then items rows. getItemViewType picks the row kind from the pinned count, and
 * getItem maps a position back into the right list. onCreateViewHolder inflates a layout per kind,
 * and onBindViewHolder binds rows with the shared highlight string and one of two DataSource
 * options. Both lists and highlight are public and are read on every call.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import one.mixin.android.R;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class ChatListAdapter extends RecyclerView.Adapter {

    public final DataSource headerOptions;

    public final DataSource itemOptions;

    /**
     * Rows after the header; null counts as empty.
     */
    public List items;

    /**
     * Rows before the header; its size decides where the header falls, and null counts as zero.
     */
    public List pinnedItems;

    /**
     * Passed unchanged to every bindItem call.
     */
    public String highlight;

    private static final int VIEW_TYPE_ITEM = 0;

    private static final int VIEW_TYPE_PINNED = 1;

    private static final int VIEW_TYPE_HEADER = 2;

    public ChatListAdapter(DataSource headerOptions, DataSource itemOptions) {
        super();
        this.headerOptions = headerOptions;
        this.itemOptions = itemOptions;
    }

    /**
     * Rows before the header bind with itemOptions and rows after it with headerOptions; the
     * header row gets no binding here. The cast to BaseItemHolder runs before the type check, so
     * it applies to the header's holder too.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseItemHolder holder = (BaseItemHolder) viewHolder;
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            holder.bindItem(getItem(position), highlight, itemOptions);
        } else if (getItemViewType(position) == VIEW_TYPE_PINNED) {
            holder.itemView.setTag(position == (pinnedItems == null ? 0 : pinnedItems.size()));
            holder.bindItem(getItem(position), highlight, headerOptions);
        }
    }

    /**
     * Type 0 inflates item_conversation_search, type 1 item_conversation_search_pinned, and any
     * other type the header layout. The first two look up the same five child IDs in the same
     * order and wrap them in a SearchItemBinding; the pinned variant passes an extra byte 0 to the
     * holder constructor.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are bound by hand; the first missing child view is reported by its resource name
        int missingId = 2131363227;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflation.inflate(parent, R.layout.item_conversation_search, parent, false);
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, 2131362044);
            if (avatar != null) {
                if ((Space) ViewBindings.findChildViewById(view, 2131362190) != null) {
                    ImageView badge = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
                    if (badge != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131363153);
                        if (subtitle != null) {
                            NameTextView name = (NameTextView) ViewBindings.findChildViewById(view, 2131363227);
                            if (name != null) {
                                SearchItemBinding binding = new SearchItemBinding(root, avatar, badge, subtitle, name);
                                return new SearchItemHolder(binding);
                            }
                        } else {
                            missingId = 2131363153;
                        }
                    } else {
                        missingId = 2131362846;
                    }
                } else {
                    missingId = 2131362190;
                }
            } else {
                missingId = 2131362044;
            }
            // Reports the resource name of the first missing view; null is returned if Errors.fail
            // comes back normally.
            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == VIEW_TYPE_PINNED) {
            View view = LayoutInflation.inflate(parent, R.layout.item_conversation_search_pinned, parent, false);
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, 2131362044);
            if (avatar != null) {
                if ((Space) ViewBindings.findChildViewById(view, 2131362190) != null) {
                    ImageView badge = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
                    if (badge != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131363153);
                        if (subtitle != null) {
                            NameTextView name = (NameTextView) ViewBindings.findChildViewById(view, 2131363227);
                            if (name != null) {
                                SearchItemBinding binding = new SearchItemBinding(root, avatar, badge, subtitle, name);
                                return new SearchItemHolder(binding, (byte) 0);
                            }
                        } else {
                            missingId = 2131363153;
                        }
                    } else {
                        missingId = 2131362846;
                    }
                } else {
                    missingId = 2131362190;
                }
            } else {
                missingId = 2131362044;
            }
            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else {
            View view = LayoutInflation.inflate(parent, R.layout.item_conversation_search_header, parent, false);
            // Header rows need no child lookups; the inflated view is only null-checked.
            return new SearchHeaderHolder(Objects.requireNonNull(view));
        }
    }

    /**
     * Positions below the pinned count index pinnedItems directly, and later positions subtract
     * the pinned count plus one for the header. With 2 pinned and 3 items, positions 0 and 1 map
     * to pinnedItems[0..1], position 2 is the header, and positions 3 to 5 map to items[0..2].
     * Callers must not pass the header position, which would index items at -1.
     */
    public final SearchResultItem getItem(int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            // Reached only when position is below the pinned count, so pinnedItems is non-null
            // here.
            return (SearchResultItem) pinnedItems.get(position);
        }
        int pinnedSize = pinnedItems == null ? 0 : pinnedItems.size();
        return (SearchResultItem) items.get(position - pinnedSize - 1);
    }

    /**
     * True only when both lists are null or empty, the same case in which getItemCount returns 0.
     */
    public final boolean isEmpty() {
        Collection pinned = pinnedItems;
        if (pinned == null || pinned.isEmpty()) {
            Collection rest = items;
            if (rest == null || rest.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With null or empty pinnedItems the header lands at position 0 and every row after it is an
     * items row.
     */
    @Override
    public final int getItemViewType(int position) {
        int pinnedSize = pinnedItems == null ? 0 : pinnedItems.size();
        if (position < pinnedSize) {
            return VIEW_TYPE_ITEM;
        } else if (position == pinnedSize) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_PINNED;
        }
    }

    /**
     * Adds one slot for the header whenever either list has rows, so 0 pinned and 3 items gives 4;
     * with nothing in either list there is no header and the count is 0.
     */
    @Override
    public final int getItemCount() {
        int size = pinnedItems == null ? 0 : pinnedItems.size();
        size += items == null ? 0 : items.size();
        if (size > 0) return size + 1;
        return 0;
    }
}
