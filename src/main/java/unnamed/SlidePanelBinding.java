/*
 * Binds a LinearLayout root with two TextViews, subtitle and title, found by resource ID; the
 * three bind methods share the subtitle ID and differ only in the title ID they look up.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import one.mixin.android.widget.audio.SlidePanelView;

public final class SlidePanelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public SlidePanelBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.subtitle = textView;
        this.title = textView2;
    }

    public static SlidePanelBinding bindLayoutOne(View view) {
        // i always holds the ID being looked up, so the failure message names the first view that
        // was not found.
        int i = 2131362175;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362175);
        if (textView != null) {
            i = 2131362819;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362819);
            if (textView2 != null) {
                // The cast throws ClassCastException if the given root is not a LinearLayout.
                return new SlidePanelBinding((LinearLayout) view, textView, textView2);
            }
        }
        // The message carries the resource name of the missing ID; if fail returns, the caller
        // gets null.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static SlidePanelBinding bindLayoutThree(View view) {
        // Same lookup order as bindLayoutOne with a different title ID; a missing subtitle is
        // reported before the title is tried.
        int i = 2131362175;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362175);
        if (textView != null) {
            i = 2131362656;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362656);
            if (textView2 != null) {
                return new SlidePanelBinding((LinearLayout) view, textView, textView2);
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static SlidePanelBinding bindLayoutTwo(View view) {
        // Same pattern again with a third title ID.
        int i = 2131362175;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362175);
        if (textView != null) {
            i = 2131363533;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363533);
            if (textView2 != null) {
                return new SlidePanelBinding((LinearLayout) view, textView, textView2);
            }
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Fills the same three fields as the first constructor, with the root given after the
     * subtitle.
     */
    public SlidePanelBinding(SlidePanelView slidePanelView, TextView subtitle, LinearLayout rootView, TextView title) {
        this.subtitle = subtitle;
        this.rootView = rootView;
        this.title = title;
    }
}
