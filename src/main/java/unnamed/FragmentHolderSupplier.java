/*
 * Function0 that returns the TradeFragment it was built with; the mode byte is stored but does not
 * change what invoke returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.TradeFragment;

public final class FragmentHolderSupplier implements Function0 {
    public final byte mode;
    public final TradeFragment fragment;

    public FragmentHolderSupplier(TradeFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
