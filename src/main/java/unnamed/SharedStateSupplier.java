/*
 * Supplies a value for a trade fragment. It reads the shared state's current value and returns
 * that value's q() when the value is an lz7 and q() is non-null. Otherwise it falls back to the
 * fragment's own q(). Both kind branches run the same steps.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.TradeFragment;

public final class SharedStateSupplier implements Function0 {
    public final byte kind;
    public final TradeFragment fragment;
    public final h0a sharedState;

    public SharedStateSupplier(TradeFragment fragment, h0a sharedState, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke() {
        ecl extras;
        byte kind = this.kind;
        h0a sharedState = this.sharedState;
        // The fragment is used through its n28 type, whose q() is the fallback.
        n28 owner = this.fragment;
        switch (kind) {
            case 0: {
                SupplierResult result = (SupplierResult) sharedState.getValue();
                lz7 provider = result instanceof lz7 ? (lz7) result : null;
                // q() is called only on a non-null provider, and a null result also falls through
                // to the owner.
                if (provider != null && (extras = provider.q()) != null) {
                    return extras;
                }
                return owner.q();
            }
            default: {
                SupplierResult result = (SupplierResult) sharedState.getValue();
                lz7 provider = result instanceof lz7 ? (lz7) result : null;
                if (provider != null && (extras = provider.q()) != null) {
                    return extras;
                }
                return owner.q();
            }
        }
    }
}
