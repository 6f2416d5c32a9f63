/*
 * Looks up four required children of an already inflated pin message view by id and keeps them as
 * final fields next to the root. bind searches them in a fixed order and gives up at the first one
 * that is absent. The constructor is private, so bind is the only way to get an instance.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.mixin.android.R;
import one.mixin.android.util.mention.MentionTextView;

/** Holds the views of the view_pin_message layout (PinMessageLayout's): the pin button, the bar, its text and its close button. */
public final class ViewPinMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView pinIv;

    @NonNull
    public final LinearLayout pinContent;

    @NonNull
    public final MentionTextView pinContentTv;

    @NonNull
    public final ImageView pinClose;

    private ViewPinMessageBinding(@NonNull View rootView, @NonNull ImageView pinIv, @NonNull LinearLayout pinContent,
            @NonNull MentionTextView pinContentTv, @NonNull ImageView pinClose) {
        this.rootView = rootView;
        this.pinIv = pinIv;
        this.pinContent = pinContent;
        this.pinContentTv = pinContentTv;
        this.pinClose = pinClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPinMessageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // of the view that was not found, for the error message.
        int id = R.id.pin_iv;
        ImageView pinIv = ViewBindings.findChildViewById(rootView, id);
        if (pinIv != null) {
            id = R.id.pin_content;
            LinearLayout pinContent = ViewBindings.findChildViewById(rootView, id);
            if (pinContent != null) {
                id = R.id.pin_content_tv;
                MentionTextView pinContentTv = ViewBindings.findChildViewById(rootView, id);
                if (pinContentTv != null) {
                    id = R.id.pin_close;
                    ImageView pinClose = ViewBindings.findChildViewById(rootView, id);
                    if (pinClose != null) {
                        return new ViewPinMessageBinding(rootView, pinIv, pinContent, pinContentTv, pinClose);
                    }
                }
            }
        }
        // Reached only when some child is absent. For example, if pin_content_tv is missing, the
        // message names that id's resource name and pin_close is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
