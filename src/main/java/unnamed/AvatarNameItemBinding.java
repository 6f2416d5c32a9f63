/*
 * Binds one row view that shows an avatar, a title and a name inside a RelativeLayout root. Each
 * of the three static factories inflates its own layout resource without attaching it to the
 * parent, so the caller must add the returned root itself. Each factory then looks up four
 * required children in a fixed order: avatar, space, title, name. As each lookup starts, its id is
 * stored in one shared local, so when a child is missing, that local holds the id of the first
 * child not found and names it in the failure message. A layout whose root is not a RelativeLayout
 * fails at the final cast.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import one.mixin.android.R;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

/**
 * Implements the view binding contract around one inflated row; all four fields are final and set
 * once by a constructor.
 */
public final class AvatarNameItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AvatarView avatarView;
    public final TextView titleView;
    public final NameTextView nameView;

    public AvatarNameItemBinding(RelativeLayout rootView, AvatarView avatarView, TextView titleView, NameTextView nameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.nameView = nameView;
    }

    /**
     * Sets the same four fields as the first constructor, but takes the name view before the title
     * view; overload resolution picks one constructor from the argument types, so swapping
     * arguments at a call site changes which one runs.
     */
    public AvatarNameItemBinding(RelativeLayout rootView, AvatarView avatarView, NameTextView nameView, TextView titleView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.titleView = titleView;
    }

    public static AvatarNameItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attach means the parent is only used for layout parameters; the root
        // stays detached.
        View root = inflater.inflate(2131558747, parent, false);
        int avatarView_id = R.id.avatar_view;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(root, avatarView_id);
        if (avatarView != null) {
            // The space view must be present for inflation to succeed, although only its presence
            // is checked.
            avatarView_id = R.id.space;
            Space space = (Space) ViewBindings.findChildViewById(root, avatarView_id);
            if (space != null) {
                avatarView_id = R.id.title_view;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, avatarView_id);
                if (titleView != null) {
                    avatarView_id = R.id.name_view;
                    NameTextView nameView = (NameTextView) ViewBindings.findChildViewById(root, avatarView_id);
                    if (nameView != null) {
                        return new AvatarNameItemBinding((RelativeLayout) root, avatarView, titleView, nameView);
                    }
                }
            }
        }
        // When any lookup returns null, avatarView_id still holds that lookup's id, so
        // getResourceName reports the exact child that was missing; for example, if the avatar and
        // space are found but the title is not, the message names the title id.
        Failures.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(avatarView_id)));
        // Only reached if Failures.fail returns normally; callers then receive null.
        return null;
    }

    public static AvatarNameItemBinding inflateSecondary(LayoutInflater inflater, ViewGroup parent) {
        // Same lookup chain as inflate, applied to a different layout resource; the required child
        // ids are the same.
        View root = inflater.inflate(2131558791, parent, false);
        int avatarView_id = R.id.avatar_view;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(root, avatarView_id);
        if (avatarView != null) {
            avatarView_id = R.id.space;
            Space space = (Space) ViewBindings.findChildViewById(root, avatarView_id);
            if (space != null) {
                avatarView_id = R.id.title_view;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, avatarView_id);
                if (titleView != null) {
                    avatarView_id = R.id.name_view;
                    NameTextView nameView = (NameTextView) ViewBindings.findChildViewById(root, avatarView_id);
                    if (nameView != null) {
                        return new AvatarNameItemBinding((RelativeLayout) root, avatarView, titleView, nameView);
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(avatarView_id)));
        return null;
    }

    public static AvatarNameItemBinding inflateTertiary(LayoutInflater inflater, ViewGroup parent) {
        // Differs from the other two factories only in the layout resource it inflates and in the
        // id used for the name view below.
        View root = inflater.inflate(2131558792, parent, false);
        int avatarView_id = R.id.avatar_view;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(root, avatarView_id);
        if (avatarView != null) {
            avatarView_id = R.id.space;
            Space space = (Space) ViewBindings.findChildViewById(root, avatarView_id);
            if (space != null) {
                avatarView_id = R.id.title_view;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, avatarView_id);
                if (titleView != null) {
                    // Unlike the other factories, this one looks up the name view by a raw numeric
                    // id rather than through R.id.
                    avatarView_id = 2131363238;
                    NameTextView nameView = (NameTextView) ViewBindings.findChildViewById(root, avatarView_id);
                    if (nameView != null) {
                        return new AvatarNameItemBinding((RelativeLayout) root, avatarView, titleView, nameView);
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(avatarView_id)));
        return null;
    }
}
