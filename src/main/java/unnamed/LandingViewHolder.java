/*
 * View binding for a LinearLayout holding two text views and a button. It only stores the views it
 * is given, and getRoot returns the same LinearLayout that was passed in as the root.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LandingViewHolder implements ViewBinding {

    public final Button actionButton;
    public final TextView primaryText;
    public final TextView secondaryText;

    public final LinearLayout rootView;

    public LandingViewHolder(LinearLayout linearLayout, TextView textView, TextView textView2, Button button) {
        this.rootView = linearLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.actionButton = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
