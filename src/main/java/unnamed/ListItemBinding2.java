/*
 * View binding for a row whose RelativeLayout root holds an avatar, five text views and two image
 * views. inflate builds the view tree and looks each child up by ID in a fixed order. The first
 * missing child stops the process with an error that names that ID's resource, so every binding
 * returned by inflate holds non-null views.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import one.mixin.android.widget.BadgeCircleImageView;

public final class ListItemBinding2 implements ViewBinding {
    public final RelativeLayout rootView;
    public final BadgeCircleImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ImageView verifiedIcon;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView statusText;

    /**
     * Stores the views as given, without checks; only inflate ensures they are non-null.
     */
    public ListItemBinding2(
            final RelativeLayout rootView,
            final BadgeCircleImageView avatarImage,
            final TextView titleText,
            final TextView subtitleText,
            final ImageView iconImage,
            final ImageView verifiedIcon,
            final TextView timeText,
            final TextView amountText,
            final TextView statusText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.verifiedIcon = verifiedIcon;
        this.timeText = timeText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    public static ListItemBinding2 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so the parent is used only for layout parameters and attaching
        // the view is left to the caller.
        final View inflate = layoutInflater.inflate(2131558826, viewGroup, false);
        // i is set to each ID before its lookup, so once the nest is left it still holds the ID of
        // the first child that was missing.
        int i = 2131362083;
        // The order is avatar, title, subtitle, icon, verified, time, amount, status. Each lookup
        // sits inside the previous null check, so it runs only if every earlier lookup succeeded.
        final BadgeCircleImageView badgeCircleImageView = (BadgeCircleImageView) ViewBindings.findChildViewById(inflate, 2131362083);
        if (badgeCircleImageView != null) {
            i = 2131362089;
            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362089);
            if (textView != null) {
                i = 2131362208;
                final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362208);
                if (textView2 != null) {
                    i = 2131362264;
                    final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362264);
                    if (imageView != null) {
                        i = 2131362845;
                        final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362845);
                        if (imageView2 != null) {
                            i = 2131363238;
                            final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363238);
                            if (textView3 != null) {
                                i = 2131363264;
                                final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363264);
                                if (textView4 != null) {
                                    i = 2131363440;
                                    final TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131363440);
                                    if (textView5 != null) {
                                        // The cast assumes the inflated root is a RelativeLayout.
                                        return new ListItemBinding2((RelativeLayout) inflate, badgeCircleImageView, textView, textView2, imageView, imageView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID held in i into
        // its resource name for the message.
        Errors2.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
