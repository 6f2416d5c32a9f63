/*
 * A shared five-slot binding: besides rootView it keeps titleView, subtitleView, actionView and
 * extraView, and each constructor assigns its arguments to those slots in its own order, so which
 * widget ends up in a slot depends on the constructor chosen. Four static factories look up
 * required children by resource ID in a fixed nested order, record the ID of the first one that is
 * missing and fail with its resource name; when all are found they pass them to the constructor
 * that matches their static types. Several constructors put a non-root argument into rootView.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnoro.swirl.SwirlView;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.CircleImageView;
import one.mixin.android.widget.CircleProgress;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.bubble.TimeBubble;

public final class ItemUserBinding implements ViewBinding {
    public final View rootView;
    public final View titleView;
    public final View subtitleView;
    public final View actionView;
    public final View extraView;

    /**
     * parent is not stored; the five views fill rootView, titleView, subtitleView, actionView and
     * extraView in argument order.
     */
    public ItemUserBinding(ViewGroup parent, View root, View action, View button, View extra, View view) {
        this.rootView = root;
        this.titleView = action;
        this.subtitleView = button;
        this.actionView = extra;
        this.extraView = view;
    }

    /**
     * Overload resolution picks the RelativeLayout, CircleImageView, CircleProgress constructor,
     * so the avatar goes to actionView, the progress to extraView, the name to titleView and the
     * description to subtitleView.
     */
    public static ItemUserBinding bindCircle(View rootView) {
        int id;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, 2131361939);
        if (avatar != null) {
            // The Space view is a presence check only; it is not stored.
            if ((Space) ViewBindings.findChildViewById(rootView, 2131362190) != null) {
                CircleProgress icon = (CircleProgress) ViewBindings.findChildViewById(rootView, 2131363450);
                if (icon != null) {
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, 2131363818);
                    if (name != null) {
                        TextView desc = (TextView) ViewBindings.findChildViewById(rootView, 2131363934);
                        if (desc != null) {
                            return new ItemUserBinding((RelativeLayout) rootView, avatar, icon, name, desc);
                        }
                        // Each else branch records the ID whose lookup returned null, so the
                        // message names the first missing view; a missing name leaves 2131363818.
                        id = 2131363934;
                    } else {
                        id = 2131363818;
                    }
                } else {
                    id = 2131363450;
                }
            } else {
                id = 2131362190;
            }
        } else {
            id = 2131361939;
        }
        Errors2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The argument types match the RelativeLayout, AvatarView, CheckBox constructor exactly, so
     * the avatar goes to subtitleView, the checkbox to actionView, the name to titleView and the
     * badge to extraView.
     */
    public static ItemUserBinding bindAvatar(View rootView) {
        int id;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, 2131362044);
        if (avatar != null) {
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362189);
            if (checkbox != null) {
                if ((Space) ViewBindings.findChildViewById(rootView, 2131362190) != null) {
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, 2131363153);
                    if (name != null) {
                        NameTextView badge = (NameTextView) ViewBindings.findChildViewById(rootView, 2131363290);
                        if (badge != null) {
                            return new ItemUserBinding((RelativeLayout) rootView, avatar, checkbox, name, badge);
                        }
                        id = 2131363290;
                    } else {
                        id = 2131363153;
                    }
                } else {
                    id = 2131362190;
                }
            } else {
                id = 2131362189;
            }
        } else {
            id = 2131362044;
        }
        Errors2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * All five arguments are TextViews, which selects the five-TextView constructor: title and
     * subtitle keep their slots, the name goes to actionView, the status to rootView and the
     * timestamp to extraView.
     */
    public static ItemUserBinding bindText(View rootView) {
        int id;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131362175);
        if (title != null) {
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362414);
            if (subtitle != null) {
                TextView name = (TextView) ViewBindings.findChildViewById(rootView, 2131363607);
                if (name != null) {
                    TextView status = (TextView) ViewBindings.findChildViewById(rootView, 2131363693);
                    if (status != null) {
                        TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, 2131363705);
                        if (timestamp != null) {
                            // The root must be a LinearLayout or this cast throws
                            // ClassCastException; the root itself is not stored in the result.
                            LinearLayout root = (LinearLayout) rootView;
                            return new ItemUserBinding(title, subtitle, name, status, timestamp);
                        }
                        id = 2131363705;
                    } else {
                        id = 2131363693;
                    }
                } else {
                    id = 2131363607;
                }
            } else {
                id = 2131362414;
            }
        } else {
            id = 2131362175;
        }
        Errors2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Builds the binding from a fresh inflation; the AvatarView and NameTextView arguments select
     * the ViewGroup, AvatarView constructor, putting the avatar in actionView, the first text in
     * titleView, the name in extraView and the last text in subtitleView.
     */
    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int id;
        // attachToRoot is false, so parent only supplies layout parameters and the view is not
        // added to it.
        View view = inflater.inflate(2131558796, parent, false);
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, 2131363628);
        if (avatar != null) {
            TextView action = (TextView) ViewBindings.findChildViewById(view, 2131363641);
            if (action != null) {
                NameTextView button = (NameTextView) ViewBindings.findChildViewById(view, 2131363643);
                if (button != null) {
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131363648);
                    if (subtitle != null) {
                        return new ItemUserBinding((ConstraintLayout) view, avatar, action, button, subtitle);
                    }
                    id = 2131363648;
                } else {
                    id = 2131363643;
                }
            } else {
                id = 2131363641;
            }
        } else {
            id = 2131363628;
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The four views go to titleView, subtitleView, actionView and extraView in argument order;
     * the last one must be a RelativeLayout.
     */
    public ItemUserBinding(ViewGroup root, View action, View button, View extra, RelativeLayout view) {
        this.rootView = root;
        this.titleView = action;
        this.subtitleView = button;
        this.actionView = extra;
        this.extraView = view;
    }

    public ItemUserBinding(ViewGroup root, AvatarView action, TextView button, NameTextView extra, TextView view) {
        this.rootView = root;
        this.actionView = action;
        this.titleView = button;
        this.extraView = extra;
        this.subtitleView = view;
    }

    public ItemUserBinding(ImageView root, View action, TextView button, TextView extra, TextView view) {
        this.rootView = root;
        this.extraView = action;
        this.titleView = button;
        this.subtitleView = extra;
        this.actionView = view;
    }

    public ItemUserBinding(RelativeLayout root, TextView action, CircleImageView button, CheckBox extra, TextView view) {
        this.rootView = root;
        this.titleView = action;
        this.actionView = button;
        this.extraView = extra;
        this.subtitleView = view;
    }

    /**
     * The ConstraintLayout goes to actionView, while the first ImageView becomes rootView.
     */
    public ItemUserBinding(ConstraintLayout root, ImageView action, ImageView button, TextView extra, TextView view) {
        this.actionView = root;
        this.rootView = action;
        this.extraView = button;
        this.titleView = extra;
        this.subtitleView = view;
    }

    /**
     * The ConstraintLayout goes to extraView and the ImageView becomes rootView.
     */
    public ItemUserBinding(ConstraintLayout root, TextView action, TextView button, ImageView extra, TextView view) {
        this.extraView = root;
        this.titleView = action;
        this.subtitleView = button;
        this.rootView = extra;
        this.actionView = view;
    }

    /**
     * boxRoot is not stored; incomingIcon becomes rootView and the status text becomes titleView.
     */
    public ItemUserBinding(TimeBubble boxRoot, ImageView incomingIcon, ImageView outgoingIcon, ImageView stickerView, ImageView expireStatus, TextView status) {
        this.rootView = incomingIcon;
        this.subtitleView = outgoingIcon;
        this.actionView = stickerView;
        this.extraView = expireStatus;
        this.titleView = status;
    }

    public ItemUserBinding(TextView root, TextView action, TextView button, TextView extra, TextView view) {
        this.titleView = root;
        this.subtitleView = action;
        this.actionView = button;
        this.rootView = extra;
        this.extraView = view;
    }

    /**
     * root is not stored; the ImageView becomes rootView and the last TextView becomes actionView.
     */
    public ItemUserBinding(RelativeLayout root, ImageView action, TextView button, TextView extra, SwirlView view, TextView turnOn) {
        this.rootView = action;
        this.titleView = button;
        this.subtitleView = extra;
        this.extraView = view;
        this.actionView = turnOn;
    }

    public ItemUserBinding(RelativeLayout root, CircleImageView action, CircleProgress button, TextView extra, TextView view) {
        this.rootView = root;
        this.actionView = action;
        this.extraView = button;
        this.titleView = extra;
        this.subtitleView = view;
    }

    public ItemUserBinding(RelativeLayout root, AvatarView action, CheckBox button, TextView extra, NameTextView view) {
        this.rootView = root;
        this.subtitleView = action;
        this.actionView = button;
        this.titleView = extra;
        this.extraView = view;
    }

    /**
     * extra is not stored; the TextView goes to titleView and the Toolbar to extraView.
     */
    public ItemUserBinding(FrameLayout root, View action, FrameLayout button, RelativeLayout extra, TextView view, Toolbar subtitle) {
        this.rootView = root;
        this.subtitleView = action;
        this.actionView = button;
        this.titleView = view;
        this.extraView = subtitle;
    }

    /**
     * The ViewAnimator becomes rootView; the two texts become title and subtitle.
     */
    public ItemUserBinding(TextView status, TextView originStatus, ViewAnimator rootView, LinearLayout textView, RelativeLayout statusView) {
        this.titleView = status;
        this.subtitleView = originStatus;
        this.rootView = rootView;
        this.actionView = textView;
        this.extraView = statusView;
    }
}
