/*
 * A Function0 that returns the close bottom-sheet fragment given at construction on every call to
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsCloseBottomSheetDialogFragment;

public final class FragmentProvider implements Function0 {
    public final byte task;
    /**
     * Held by reference and returned as is, not copied.
     */
    public final PerpsCloseBottomSheetDialogFragment fragment;

    public FragmentProvider(PerpsCloseBottomSheetDialogFragment perpsCloseBottomSheetDialogFragment, byte b) {
        this.task = b;
        this.fragment = perpsCloseBottomSheetDialogFragment;
    }

    @Override
    public final Object invoke() {
        byte task = this.task;
        return this.fragment;
    }
}
