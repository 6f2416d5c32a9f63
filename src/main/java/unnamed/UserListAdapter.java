/*
 * Shows a RecyclerView list of users, each row with an avatar and a name. Rows inflate a shared
 * item layout and bind the user at that position. Each row also gets a click listener carrying
 * this adapter and the row's position.
 */
package unnamed;

import one.mixin.android.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import one.mixin.android.vo.User;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class UserListAdapter extends RecyclerView.Adapter {

  /**
   * null until assigned from outside; while null the list reports zero items.
   */
  public ArrayList users;
  public final UserListCallback listener;

  public UserListAdapter(UserListCallback listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    UserViewHolder userHolder = (UserViewHolder) holder;
    SystemMessageItemBinding userBinding = SystemMessageItemBinding.bind(userHolder.itemView);

    ArrayList users = this.users;
    // With no list, the row keeps whatever its views showed before, but it still gets a click
    // listener.
    if (users != null) {
      User user = (User) users.get(position);
      AvatarView avatar = (AvatarView) userBinding.avatar;
      avatar.setInfo(user.getFullName(), user.getAvatarUrl(), user.getUserId());

      NameTextView nameView = (NameTextView) userBinding.name;
      nameView.setName(user);
    }

    // The listener keeps the position from bind time, so it refers to another item if the list
    // changes without a rebind.
    userHolder.itemView.setOnClickListener(new ItemClickListener3(this, position, (byte) 2));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    View userView = Helpers.inflate(parent, R.layout.system_message_item, parent, false);
    // Throws NullPointerException at creation if inflation returned null.
    Objects.requireNonNull(userView);
    return new UserViewHolder(userView);
  }

  @Override
  public final int getItemCount() {
    ArrayList arrayList = this.users;
    return arrayList == null ? 0 : arrayList.size();
  }
}
