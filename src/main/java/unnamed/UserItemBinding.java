/*
 * Binds the views of a user row: it holds the root RelativeLayout and the avatar, time and title
 * views inside it, all set once in the constructor.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class UserItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AvatarView avatarView;

  public final TextView timeView;

  public final NameTextView titleView;

  public UserItemBinding(RelativeLayout rootView, AvatarView avatarView, TextView timeView,
      NameTextView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.timeView = timeView;
    this.titleView = titleView;
  }
}
