/*
 * A Function0 whose behavior actionId chooses: 0 returns the args_wallet_id string from the bundle
 * fragment.F() gives, or null when that bundle is null; any other id calls fragment.i1() and
 * returns Unit.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletArgsAction implements Function0 {
    public final byte actionId;
    public final ComposeFragment3 fragment;

    public WalletArgsAction(ComposeFragment3 composeFragment3, byte b) {
        this.actionId = b;
        this.fragment = composeFragment3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ComposeFragment3 composeFragment3 = this.fragment;
                BaseBundle arguments = composeFragment3.F();
                if (arguments != null) {
                    return arguments.getString("args_wallet_id");
                }
                return null;
            default:
                this.fragment.i1();
                return Unit.INSTANCE;
        }
    }
}
