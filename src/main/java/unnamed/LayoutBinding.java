/*
 * View binding for a RelativeLayout root with two required TextViews. bind looks up each child by
 * its resource id and fails if either one is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView title;
    public final TextView subtitle;

    public LayoutBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.title = textView;
        this.subtitle = textView2;
    }

    public static LayoutBinding bind(View view) {
        // i tracks the id being looked up, so the failure message names the first missing view.
        int i = 2131363636;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363636);
        if (textView != null) {
            i = 2131363637;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363637);
            if (textView2 != null) {
                // The view passed in must be a RelativeLayout, or the cast throws.
                return new LayoutBinding((RelativeLayout) view, textView, textView2);
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
