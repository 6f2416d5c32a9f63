/*
 * RecyclerView adapter that shows users as rows with an avatar, a name, an identity number and a
 * check box. The users list passed in is the selection: a row is checked when the list contains
 * its user. Row clicks go to an ItemClickListener of type 4, which receives the holder, that list,
 * the current click listener, the user and the adapter. View holders come from an inflated layout
 * by looking up each required child view, and creation fails with the resource name of the first
 * one that is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import one.mixin.android.vo.UserItem;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class UserListAdapter3 extends TagsPresenter {
    public WalletPair clickListener;
    public final List users;

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public final ItemUserCheckBinding binding;

        public UserViewHolder(ItemUserCheckBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public UserListAdapter3(List<SelectedUser> list) {
        // Item differences are worked out with UserItem.DIFF_CALLBACK.
        super(UserItem.DIFF_CALLBACK);
        list.getClass();
        this.users = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        UserItem userItem = (UserItem) O(position);
        // A null item leaves the holder's views as they were.
        if (userItem == null) {
            return;
        }

        WalletPair clickListener = this.clickListener;
        List users = this.users;

        users.getClass();

        ItemUserCheckBinding binding = userViewHolder.binding;
        CheckBox checkBox = binding.checkBox;
        binding.name.setName(userItem);
        binding.subtitle.setText(userItem.getIdentityNumber());
        binding.avatar.setInfo(userItem.getFullName(), userItem.getAvatarUrl(), userItem.getUserId());
        // The check state reflects users at bind time, so changes to the list show only after a
        // rebind.
        checkBox.setChecked(users.contains(userItem));
        // Because the box is not clickable, taps go to the row listener set below.
        checkBox.setClickable(false);
        // A new listener is made on each bind and captures clickListener as it is now, so
        // reassigning it affects a row only after that row is rebound.
        userViewHolder.itemView.setOnClickListener(new ItemClickListener(userViewHolder, users,
                clickListener, userItem, this, (byte) 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewG = Helpers.inflate(viewGroup, 2131558802, viewGroup, false);
        // Id of the first required child view that is missing.
        int missingId = 2131362044;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(viewG, 2131362044);
        if (avatarView != null) {
            // Each lookup that succeeds moves missingId on to the next required view.
            missingId = 2131362189;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(viewG, 2131362189);
            if (checkBox != null) {
                missingId = 2131362190;
                // The Space is only checked for presence and is not kept in the binding.
                if ((Space) ViewBindings.findChildViewById(viewG, 2131362190) != null) {
                    missingId = 2131363153;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewG, 2131363153);
                    if (textView != null) {
                        missingId = 2131363290;
                        NameTextView nameTextView = (NameTextView) ViewBindings.findChildViewById(viewG, 2131363290);
                        if (nameTextView != null) {
                            RelativeLayout layout = (RelativeLayout) viewG;
                            ItemUserCheckBinding binding = new ItemUserCheckBinding(layout, avatarView, checkBox, textView, nameTextView);
                            return new UserViewHolder(binding);
                        }
                    }
                }
            }
        }

        String strConcat = "Missing required view with ID: ".concat(viewG.getResources().getResourceName(missingId));

        Errors2.fail(strConcat);

        return null;
    }
}
