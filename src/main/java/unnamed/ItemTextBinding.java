/*
 * Binds an item layout whose root is a FrameLayout holding one required TextView with id text;
 * bind finds that child, and getRoot returns the stored root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import one.mixin.android.R;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ItemTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView text;

    public ItemTextBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * Reports the missing id's resource name and returns null when no text child exists; otherwise
     * it casts the root to FrameLayout.
     */
    public static ItemTextBinding bind(View rootView) {

        int id = R.id.text;

        TextView textTv = ViewBindings.findChildViewById(rootView, id);
        if (textTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.text);
            String error = "Missing required view with ID: ".concat(resourceName);
            Errors2.reportError(error);
            return null;
        }

        return new ItemTextBinding((FrameLayout) rootView, textTv);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
