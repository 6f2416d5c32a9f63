/*
 * Holds the views of a layout rooted at a RelativeLayout with an avatar image and two texts. The
 * constructor takes root, title, avatar and subtitle, an order that differs from the field order.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import one.mixin.android.widget.CircleImageView;

public final class ItemAvatarBinding implements ViewBinding {
    public final CircleImageView avatarImage;
    public final RelativeLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ItemAvatarBinding(RelativeLayout relativeLayout, TextView textView, CircleImageView circleImageView, TextView textView2) {
        this.rootView = relativeLayout;
        this.titleText = textView;
        this.avatarImage = circleImageView;
        this.subtitleText = textView2;
    }
}
