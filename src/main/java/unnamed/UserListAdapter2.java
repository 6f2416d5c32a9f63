/*
 * A RecyclerView adapter that binds UserItem rows with a name, a caption whose icon depends on the
 * item kind, an identity number, an avatar and a click handler. highlightText is highlighted in
 * the caption after the caption is set.
 */
package unnamed;

import kotlin.Lazy;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class UserListAdapter2 extends AbstractFeature {
    public String highlightText;
    public DeferredCallback clickListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        Lazy personDrawable = holder.personDrawable;
        UserItem value = (UserItem) getItem(i);
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (value != null) {

            // Both fields are read once per bind, so later changes reach only rows bound
            // afterwards.
            String highlightText = this.highlightText;
            DeferredCallback clickListener = this.clickListener;

            ItemUserBinding binding = holder.binding;
            NameTextView userNameTextView = (NameTextView) binding.extraView;
            TextView captionTextView = (TextView) binding.titleView;
            userNameTextView.setName(value);

            // The checks run in order and the first match wins: person, card, post, deactivated,
            // and otherwise the raw content with no icon.
            if (MessageUtil.isPerson(value)) {
                captionTextView.setCompoundDrawablesRelative((Drawable) personDrawable.getValue(), null, null, null);
                captionTextView.setText(value.getCaption());
            } else if (MessageUtil.isCard(value)) {
                captionTextView.setCompoundDrawablesRelative((Drawable) holder.errDrawable.getValue(), null, null, null);
                ConversationArgs appContract = null;
                try {
                    // Card content is parsed as JSON into ConversationArgs; a parse failure leaves
                    // it null, and the caption then reads "[null]".
                    appContract = (ConversationArgs) JsonCodec.instance.fromJson(ConversationArgs.class, value.getContent());
                } catch (Exception ignored) {

                }
                captionTextView.setText("[" + (appContract != null ? appContract.getTitle() : null) + "]");
            } else if (MessageUtil.isPost(value)) {
                captionTextView.setCompoundDrawablesRelative((Drawable) holder.postDrawable.getValue(), null, null, null);
                captionTextView.setText(value.getCaption());
            } else if (MessageUtil.isDeactivated(value)) {
                captionTextView.setCompoundDrawablesRelative((Drawable) personDrawable.getValue(), null, null, null);
                captionTextView.setText(captionTextView.getContext().getString(2132018283));
            } else {
                // Clearing the drawable matters because a recycled view can still carry an icon
                // from an earlier bind.
                captionTextView.setCompoundDrawablesRelative(null, null, null, null);
                captionTextView.setText(value.getContent());
            }
            LinkTextStyler.setText((TextView) binding.subtitleView, value.getIdentityNumber());
            // Highlighting runs after every branch has set the caption, so it covers the final
            // text.
            LinkTextStyler.highlight(captionTextView, highlightText);
            AvatarView avatar = (AvatarView) binding.actionView;
            avatar.setInfo(value.getFullName(), value.getAvatarUrl(), value.getUserId());
            // A fresh listener on each bind captures the current item, so a recycled row never
            // reports its previous item.
            holder.itemView.setOnClickListener(new ClickDispatcher(clickListener, value, (byte) 14));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public UserListAdapter2(ItemDiffCallback userClickListener) {
        super(userClickListener);
    }
}
