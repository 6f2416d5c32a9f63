/*
 * Builds and binds list rows that show an avatar beside a name. Row creation inflates a layout and
 * looks up its avatar and text children, wrapping them in a TranscriptBinding held by an
 * AvatarViewHolder. Binding then fills those views from the AvatarEntry at each position and
 * installs a click dispatcher that carries the current clickListener and the entry.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.widget.AvatarView;

public final class AvatarListAdapter extends BaseListAdapter {
    public MultiplexHandler clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflation.inflate(parent, 2131558788, parent, false);
        // Id reported if a required child view is missing.
        int missingId = 2131362872;

        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(itemView, 2131362872);

        if (avatarView != null) {
            // The id is switched to the text view's only after the avatar was found, so the
            // failure message names whichever lookup failed first.
            missingId = 2131363243;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, 2131363243);

            if (textView != null) {
                LinearLayout rootView = (LinearLayout) itemView;

                TranscriptBinding mineBinding = new TranscriptBinding(rootView, avatarView, textView);
                return new AvatarViewHolder(mineBinding);
            }
        }

        String resourceName = itemView.getResources().getResourceName(missingId);
        Checks.fail("Missing required view with ID: " + resourceName);
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder holderAvatar = (AvatarViewHolder) holder;
        AvatarEntry item = (AvatarEntry) getItem(position);

        // A null entry leaves the row showing whatever it was bound to before.
        if (item == null) {
            return;
        }
        // The listener is read at bind time, so replacing clickListener later affects only rows
        // bound afterwards.
        final MultiplexHandler listenerRef = clickListener;

        TranscriptBinding binding = holderAvatar.binding;
        ((AvatarView) binding.avatarView).setInfo(item.getLabel(), item.getIconSource(), item.getKey());
        ((TextView) binding.nameView).setText(item.getLabel());
        ((LinearLayout) binding.rootLayout).setOnClickListener(new ClickDispatcher(listenerRef, item, (byte) 13));
    }

    public AvatarListAdapter(ItemDiffCallback ethernet) {
        super(ethernet);
    }
}
