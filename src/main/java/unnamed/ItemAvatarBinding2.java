/*
 * View binding for a ConstraintLayout row holding a CircleImageView avatar, a name TextView and a
 * status ImageView. bind looks each child up by resource ID in a fixed order and builds the
 * binding only when all three are found. Otherwise it passes a message naming the first missing ID
 * to Errors2.throwNullPointer.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import one.mixin.android.widget.CircleImageView;

public final class ItemAvatarBinding2 implements androidx.viewbinding.ViewBinding {
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final ImageView statusImage;
    public final ConstraintLayout rootView;

    public ItemAvatarBinding2(ConstraintLayout rootView, CircleImageView avatarImage, TextView nameText, ImageView statusImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.statusImage = statusImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view passed in must itself be the ConstraintLayout root, because it is cast directly
     * when the binding is built.
     */
    public static ItemAvatarBinding2 bind(View view) {
        int missingId;
        // The lookups nest, so a missing avatar stops the search early; if both name_text and
        // status_image are missing, only name_text is reported.
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatar_image);
        if (circleImageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name_text);
            if (textView != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.status_image);
                if (imageView != null) {
                    return new ItemAvatarBinding2((ConstraintLayout) view, circleImageView, textView, imageView);
                }
                missingId = R.id.status_image;
            } else {
                missingId = R.id.name_text;
            }
        } else {
            missingId = R.id.avatar_image;
        }
        // getResourceName turns the integer ID into its full resource name for the message.
        Errors2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
