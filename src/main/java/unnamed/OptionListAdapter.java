/*
 * Backs a list of options whose items are Integer string resource ids, with a check mark on the
 * row at selectedIndex. getItemId returns the resource id itself. getView inflates a row or reuses
 * the recycled one, finds its check icon, leading icon and title, fills them in, and reports by
 * name the first child that is missing.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class OptionListAdapter extends BaseAdapter {
    public final Context context;
    public final List items;
    public int selectedIndex;

    public OptionListAdapter(Context context, List list) {
        super();
        // Fails fast with NullPointerException on a null list.
        list.getClass();
        this.context = context;
        this.items = list;
        // Starts at 1, so the second row shows as checked until this is changed.
        this.selectedIndex = 1;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (Integer) this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return ((Number) this.items.get(i)).intValue();
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        // A recycled row is reused as is; only a null one triggers inflation.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(2131558882, parent, false);
        }
        // id always holds the child currently being looked up, so the failure message names the
        // first missing one.
        int id = R.id.check_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.check_icon);
        if (imageView != null) {
            id = R.id.icon_view;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_view);
            if (imageView2 != null) {
                id = R.id.title_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                if (textView != null) {
                    // The cast assumes the row layout's root is a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) view;
                    textView.setText(linearLayout.getContext().getString((Integer) this.items.get(i)));
                    // INVISIBLE rather than GONE keeps the check icon's space, so titles stay
                    // aligned across rows.
                    imageView.setVisibility(this.selectedIndex == i ? View.VISIBLE : View.INVISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    // The first row gets one icon and every other row a second one.
                    imageView2.setImageResource(i == 0 ? 2131232039 : 2131232040);
                    return linearLayout;
                }
            }
        }
        // Reached only when one of the three children is absent from the row.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
