package unnamed.binding;

import android.view.View;

/** Item binding ViewHolderBase holds: its root view (ItemBinding names several chat bindings elsewhere). */
public abstract class ItemBinding {
    public final View root;

    public ItemBinding(View root) {
        this.root = root;
    }
}
