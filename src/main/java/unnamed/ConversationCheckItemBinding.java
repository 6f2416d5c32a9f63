/*
 * Inflates a conversation list item into a ConversationCheckView and binds its child views by
 * resource ID. inflate adds the inflated root to the parent itself, then checks the required
 * children one by one in a fixed order. The first one not found is reported through Errors2.fail
 * with its resource name, and no binding is returned. A frame layout and a space are only checked
 * for presence and are not kept.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.ConversationCheckView;
import one.mixin.android.widget.NameTextView;

public final class ConversationCheckItemBinding implements ViewBinding {
    /**
     * The inflated root itself, kept after the cast in inflate.
     */
    public final RelativeLayout rootView;
    public final AvatarView avatar;
    public final ImageView icon;
    public final NameTextView nameView;
    public final TextView title;

    /**
     * Takes the root first; inflate uses the other constructor, whose parameter order differs, so
     * arguments must match the chosen signature.
     */
    public ConversationCheckItemBinding(RelativeLayout rootView, AvatarView avatar, ImageView icon,
                                        TextView title, NameTextView nameView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.title = title;
        this.nameView = nameView;
    }

    public static ConversationCheckItemBinding inflate(LayoutInflater inflater,
                                                       ConversationCheckView parent) {
        // Inflated without attaching so the parent's layout parameters apply, and the root is then
        // added explicitly on the next line.
        View root = inflater.inflate(2131558975, parent, false);
        parent.addView(root);

        // Holds the ID of the missing view only so its name can be looked up for the message.
        int ERROR = 0;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(root, 2131362044);
        if (avatar == null) {
            ERROR = 2131362044;
            // Resolves the numeric ID to its resource name so the message identifies which view is
            // missing.
            Errors2.fail("Missing required view with ID: ".concat(
                    root.getResources().getResourceName(ERROR)));
            return null;
        } else {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131362051);
            if (frameLayout == null) {
                ERROR = 2131362051;
                Errors2.fail("Missing required view with ID: ".concat(
                        root.getResources().getResourceName(ERROR)));
                return null;
            } else {
                Space space = (Space) ViewBindings.findChildViewById(root, 2131362190);
                if (space == null) {
                    ERROR = 2131362190;
                    Errors2.fail("Missing required view with ID: ".concat(
                            root.getResources().getResourceName(ERROR)));
                    return null;
                } else {
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(root, 2131362264);
                    if (icon == null) {
                        ERROR = 2131362264;
                        Errors2.fail("Missing required view with ID: ".concat(
                                root.getResources().getResourceName(ERROR)));
                        return null;
                    } else {
                        // The layout root must be a RelativeLayout or this cast throws
                        // ClassCastException.
                        RelativeLayout rootView = (RelativeLayout) root;
                        TextView title = (TextView) ViewBindings.findChildViewById(root, 2131363153);
                        if (title == null) {
                            ERROR = 2131363153;
                            Errors2.fail("Missing required view with ID: ".concat(
                                    root.getResources().getResourceName(ERROR)));
                            return null;
                        } else {
                            NameTextView nameView = (NameTextView) ViewBindings.findChildViewById(root, 2131363290);
                            if (nameView == null) {
                                ERROR = 2131363290;
                                Errors2.fail("Missing required view with ID: ".concat(
                                        root.getResources().getResourceName(ERROR)));
                                return null;
                            } else {
                                // Argument order matches the second constructor: avatar, icon,
                                // root, title, name.
                                return new ConversationCheckItemBinding(avatar, icon, rootView, title,
                                        nameView);
                            }
                        }
                    }
                }
            }
        }
    }

    public ConversationCheckItemBinding(AvatarView avatar, ImageView icon, RelativeLayout rootView,
                                        TextView title, NameTextView nameView) {
        this.avatar = avatar;
        this.icon = icon;
        this.rootView = rootView;
        this.title = title;
        this.nameView = nameView;
    }

}
