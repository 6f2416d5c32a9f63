/*
 * Supplies a value on demand, chosen by type: type 0 takes the fragment's LayoutInflater from K()
 * and returns BinderProvider.inflate of it, and every other type returns the wrapped host.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

public final class InflaterSupplier implements Function0 {
    public final byte type;
    public final FragmentHost2 _callback;

    public InflaterSupplier(FragmentHost2 fragmentContainerWrapper, byte b) {
        this.type = b;
        this._callback = fragmentContainerWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                LayoutInflater layoutInflater = ((androidx.fragment.app.Fragment) this._callback).K();
                // Throws NullPointerException right away if K() gave no inflater.
                layoutInflater.getClass();
                return BinderProvider.inflate(layoutInflater);
            default:
                return this._callback;
        }
    }
}
