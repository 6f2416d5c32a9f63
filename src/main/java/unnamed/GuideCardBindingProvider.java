/*
 * Supplies a lazily computed value for a guide bottom sheet fragment, chosen by the id byte. Id 0
 * inflates a layout with no parent and binds five required child views into a GuideCardBinding,
 * while any other id returns the fragment itself.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.widget.BottomSheetConstraintLayout;

public final class GuideCardBindingProvider implements Function0 {
    public final byte $id;
    public final GuideBottomSheetFragment fragment;

    public GuideCardBindingProvider(GuideBottomSheetFragment fragment, byte id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte id = this.$id;
        androidx.fragment.app.Fragment host = this.fragment;
        switch (id) {
            case 0:
                LayoutInflater inflater = host.K();
                // getClass throws NullPointerException when the inflater is null, so a missing
                // inflater fails here rather than inside inflate.
                inflater.getClass();
                // A null root with attachToRoot false leaves the inflated view detached from any
                // parent.
                View inflate = inflater.inflate(2131558631, null, false);
                // missingId always holds the id currently being looked up, so when a lookup
                // returns null the message below names that view; checking stops at the first
                // missing one.
                int missingId = R.id.bubble;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, missingId);
                if (imageView != null) {
                    missingId = R.id.content_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, missingId);
                    if (frameLayout != null) {
                        missingId = R.id.progress_stepper;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, missingId);
                        if (progressBar != null) {
                            missingId = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                            if (textView != null) {
                                missingId = R.id.title_content;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                                if (textView2 != null) {
                                    // Reached only when all five children exist; the inflated root
                                    // itself must be a BottomSheetConstraintLayout or the cast
                                    // throws.
                                    return new GuideCardBinding((BottomSheetConstraintLayout) inflate, imageView, frameLayout, progressBar, textView, textView2);
                                }
                            }
                        }
                    }
                }
                // The message uses the full resource name of the first missing id, so a layout
                // lacking progress_stepper is reported by that id's name, and the method then
                // yields null.
                Logger3.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return null;
            default:
                return host;
        }
    }
}
