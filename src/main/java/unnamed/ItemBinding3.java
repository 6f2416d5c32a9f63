/*
 * View binding for the item_contact_select row layout. inflate builds the layout without attaching
 * it, looks up each required child in turn, and creates the binding only when all are found; at
 * the first missing child it reports that child's resource name through Errors2.report and returns
 * null. The constructor just stores the root RelativeLayout and five child views for callers.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import one.mixin.android.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import one.mixin.android.widget.BadgeCircleImageView;

public final class ItemBinding3 implements ViewBinding {
    public final CheckBox checkBox;
    public final TextView nameText;
    public final TextView primaryText;
    public final BadgeCircleImageView avatar;
    public final TextView secondaryText;
    public final RelativeLayout root;

    public ItemBinding3(RelativeLayout root, BadgeCircleImageView avatar,
                        TextView name, CheckBox checkbox, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = name;
        this.checkBox = checkbox;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static ItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View view = inflater.inflate(R.layout.item_contact_select, parent, false);
        BadgeCircleImageView avatar = (BadgeCircleImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (avatar != null) {
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
            if (name != null) {
                // The pin_iv child is cast to CheckBox and stored as checkBox, so the layout must
                // declare a CheckBox under that id or the cast fails.
                CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.pin_iv);
                if (checkbox != null) {
                    // pin_space must exist but is not kept in the binding; a missing Space still
                    // aborts with null.
                    if (((Space) ViewBindings.findChildViewById(view, R.id.pin_space)) != null) {
                        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, R.id.primary_text);
                        if (primaryText != null) {
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, R.id.secondary_text);
                            if (secondaryText != null) {
                                // The root view is cast to RelativeLayout, so the layout's root
                                // element must be one.
                                return new ItemBinding3((RelativeLayout) view, avatar, name, checkbox, primaryText, secondaryText);
                            }

                            // Every failure branch joins the fixed prefix with the resource name
                            // looked up for a numeric id, so callers of inflate must handle a null
                            // return.
                            String prefix = "Missing required view with ID: ";
                            String text = view.getResources().getResourceName(2131363264);
                            Errors2.report(prefix.concat(text));
                            return null;
                        }

                        Errors2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363227)));
                        return null;
                    }

                    Errors2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362190)));
                    return null;
                }

                Errors2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362189)));
                return null;
            }

            Errors2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362085)));
            return null;
        }

        Errors2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362044)));
        return null;
    }
}
