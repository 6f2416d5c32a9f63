/*
 * Returns the fragment given at construction on every call. kind is stored, but invoke never reads
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.address.TransferDestinationInputFragment;

public final class FragmentSupplier implements Function0 {

    public final byte kind;
    public final TransferDestinationInputFragment fragment;

    public FragmentSupplier(TransferDestinationInputFragment transferDestinationInputFragment, byte kind) {
        this.kind = kind;
        this.fragment = transferDestinationInputFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
