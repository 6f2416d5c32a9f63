/*
 * A RecyclerView adapter listing User and Conversation objects held in items. Each bind looks up
 * the row's views through SystemMessageItemBinding and fills the avatar and name by item type. It
 * then sets an ItemClickAction that captures the adapter, the item and kind 1. The list starts
 * empty, and getItemCount follows its size.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import one.mixin.android.vo.User;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class UserAdapter extends RecyclerView.Adapter {
    public final TaggedFunction listener;
    /**
     * A raw list. Items that are neither User nor Conversation get no avatar or name, but still
     * get a click listener.
     */
    public final ArrayList items;

    public UserAdapter(TaggedFunction taggedFunction) {
        this.listener = taggedFunction;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hVar, int i) {
        UserViewHolder user = (UserViewHolder) hVar;
        Object obj = this.items.get(i);
        // The binding is looked up on every bind rather than kept in the holder.
        SystemMessageItemBinding a2 = SystemMessageItemBinding.bind(user.itemView);
        NameTextView nameTextView = (NameTextView) a2.nameView;
        AvatarView avatarView = (AvatarView) a2.avatarView;
        if (obj instanceof User) {
            User user2 = (User) obj;
            avatarView.setInfo(user2.getFullName(), user2.getAvatarUrl(), user2.getUserId());
            nameTextView.setName(user2);
        } else if (obj instanceof Conversation) {
            // Group conversations show only the group icon; others show the owner's name, avatar
            // and id.
            if (ConversationUtils.isGroupConversation((KeyProvider2) obj)) {
                avatarView.setGroup(((Conversation) obj).getGroupIconUrl());
            } else {
                Conversation conversation = (Conversation) obj;
                avatarView.setInfo(conversation.getOwnerFullName(), conversation.getOwnerAvatarUrl(), conversation.getOwnerId());
            }
            nameTextView.setName((Conversation) obj);
        }
        user.itemView.setOnClickListener(new ItemClickAction(this, obj, (byte) 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // requireNonNull throws if the inflate helper returns null.
        return new UserViewHolder(Objects.requireNonNull(Helpers.inflate(viewGroup, 2131558743, viewGroup, false)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
