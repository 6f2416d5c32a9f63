/*
 * List row holder whose view binding is built on first use rather than in the constructor.
 * createBinding finds five child views by id in a fixed order and stops at the first one that is
 * missing, reporting its resource name.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final Lazy binding$delegate;

    public ItemViewHolder3(View itemView) {
        super(itemView);
        // The lazy holder is created with the item view and type 0; no lookup runs until the
        // binding is first read.
        binding$delegate = LazyKt.lazy(new ViewBindingFactory(itemView, (byte) 0));
    }

    public final ItemViewBinding createBinding() {
        View root = itemView;
        // Lookups run in order, so when several ids are missing only the first one is reported.
        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(root, 2131362276);
        if (avatarView == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362276)));
            // Returns null if Errors2.fail does not throw.
            return null;
        }
        ImageView encryptionIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362277);
        if (encryptionIcon == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362277)));
            return null;
        }
        TextView nameText = (TextView) ViewBindings.findChildViewById(root, 2131362282);
        if (nameText == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362282)));
            return null;
        }
        TextView reasonText = (TextView) ViewBindings.findChildViewById(root, 2131362283);
        if (reasonText == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362283)));
            return null;
        }
        TextView sinceText = (TextView) ViewBindings.findChildViewById(root, 2131362284);
        if (sinceText == null) {
            Errors2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362284)));
            return null;
        }
        // The item view must be a ConstraintLayout or this cast throws, even though the binding is
        // built from the children only.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        return new ItemViewBinding(avatarView, encryptionIcon, nameText, reasonText, sinceText);
    }
}
