/*
 * A Function0 that produces different results depending on kind. Kind 0 inflates a layout through
 * the fragment's LayoutInflater and returns the bound ListItemBinding. Any other kind returns the
 * fragment itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InflateBindingSupplier implements Function0 {

    public final ListItemFragment fragment;
    public final byte kind;

    public InflateBindingSupplier(final ListItemFragment fragment, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutInflater inflater = ((androidx.fragment.app.Fragment) this.fragment).K();
                inflater.getClass();
                // Passing a null root with attachToRoot false returns a view with no parent, which
                // the binding then wraps.
                View view = inflater.inflate(2131558589, null, false);
                return ListItemBinding.bind(view);
            default:
                return this.fragment;
        }
    }
}
