/*
 * Holds the views of one item layout: its root LinearLayout and three children looked up by id.
 */
package unnamed.selector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import one.mixin.android.R;

public final class TradeItemBinding {
    public final LinearLayout root;
    public final ImageView checkIcon;
    public final ImageView icon;
    public final TextView title;

    public TradeItemBinding(LinearLayout root, ImageView checkIcon, ImageView icon, TextView title) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.icon = icon;
        this.title = title;
    }

    /**
     * The cast makes bind throw ClassCastException for a non-LinearLayout root, and findViewById
     * yields null for an id that is absent, which the fields then hold unchecked.
     */
    public static TradeItemBinding bind(View view) {
        return new TradeItemBinding((LinearLayout) view, view.findViewById(R.id.check_icon), view.findViewById(R.id.icon), view.findViewById(R.id.title));
    }
}
