/*
 * View binding for the item_wallet layout. inflate builds the layout and looks up its divider,
 * title, subtitle and value views. The constructor keeps those views, together with the
 * RelativeLayout root, for direct field access.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import one.mixin.android.R;

public final class WalletItemBinding implements ViewBinding {
    public final View divider;
    public final RelativeLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public WalletItemBinding(RelativeLayout rootView, View divider, TextView titleView, TextView subtitleView, TextView valueView) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public static WalletItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching the view to viewGroup, which only supplies layout params; the
        // caller adds the view itself.
        View view = layoutInflater.inflate(R.layout.item_wallet, viewGroup, false);
        // The layout's root view is itself the RelativeLayout, so this cast fails if the root type
        // changes.
        RelativeLayout layout = (RelativeLayout) view;
        // Children are checked in the order divider, title, subtitle, value. The first one missing
        // is reported by resource name through Errors2.fail, and null is returned.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider);
        if (divider == null) {
            Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName((int) R.id.divider)));
            return null;
        }
        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_view);
        if (titleView == null) {
            Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName((int) R.id.title_view)));
            return null;
        }
        TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_view);
        if (subtitleView == null) {
            Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName((int) R.id.subtitle_view)));
            return null;
        }
        TextView valueView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.value_view);
        if (valueView != null) {
            return new WalletItemBinding(layout, divider, titleView, subtitleView, valueView);
        }
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName((int) R.id.value_view)));
        return null;
    }
}
