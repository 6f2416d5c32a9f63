/*
 * A no-argument callback on a wallet fragment. Both branches return Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletScanLambda implements Function0 {
    public final byte variant;

    public final one.mixin.android.ui.wallet.k field;

    public WalletScanLambda(one.mixin.android.ui.wallet.k fragment, byte b) {
        this.variant = b;
        this.field = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte variant = this.variant;
        one.mixin.android.ui.wallet.k field = this.field;
        switch (variant) {
            case 0:
                Activity activity = field.E();
                // When E() returns null, nothing is finished.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                // Passes a Pair of "args_for_scan_result" and true, with null, to X.a.
                field.X.a(new Pair("args_for_scan_result", Boolean.TRUE), null);
                return Unit.INSTANCE;
        }
    }
}
