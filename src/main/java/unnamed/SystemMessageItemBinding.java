/*
 * Holds the inflated system_message_item layout and its message text view; inflate builds both in
 * one call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import one.mixin.android.R;

/** View binding of system_message_item: a system message's centred text. */
public final class SystemMessageItemBinding {
    public final FrameLayout root;
    public final TextView messageTv;

    private SystemMessageItemBinding(FrameLayout root, TextView messageTv) {
        this.root = root;
        this.messageTv = messageTv;
    }

    public static SystemMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the root gets parent's layout params but is not added to it;
        // whoever takes the binding attaches it. The cast assumes the layout's root is a
        // FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.system_message_item, parent, false);
        // message_tv is looked up once here, so holders reuse it without searching again.
        return new SystemMessageItemBinding(root, root.findViewById(R.id.message_tv));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
