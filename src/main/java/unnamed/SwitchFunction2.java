/*
 * Compose lambda with three bodies, chosen by the variant byte. Each body casts first and second
 * to the types its composable needs and calls that composable with the Composer. Variant 0 renders
 * ActionRunnerContent, variant 1 renders the fragment's PaymentOptionsContent, and any other value
 * renders TokenItemActions. The Integer argument is only null-checked, and the changed flags come
 * from fixed constants.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.valtatix.walletkit.client.Wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.tip.wc.pay.WalletConnectPayBottomSheetDialogFragment;

public final class SwitchFunction2 implements Function2 {
    public final byte variant;
    public final Object first;
    public final Object second;

    public SwitchFunction2(Object obj, Object obj2, int i, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts follow the variant, so an instance built with the wrong object types for its
        // variant throws ClassCastException only when invoke runs.
        switch (this.variant) {
            case 0: {
                ActionRunner3 h = (ActionRunner3) this.first;
                Function1 onSelect = (Function1) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ActionRunnerViews.ActionRunnerContent(h, onSelect, composer, TypeCaptureUtils.mixBits(9));
                return Unit.INSTANCE;
            }
            case 1: {
                WalletConnectPayBottomSheetDialogFragment fragment = (WalletConnectPayBottomSheetDialogFragment) this.first;
                Wallet.Model.PaymentOptionsResponse response = (Wallet.Model.PaymentOptionsResponse) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                fragment.PaymentOptionsContent(response, composer, TypeCaptureUtils.mixBits(1));
                return Unit.INSTANCE;
            }
            default: {
                Web3TokenItem item = (Web3TokenItem) this.first;
                Function0 onSend = (Function0) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ItemActions.TokenItemActions(item, onSend, composer, TypeCaptureUtils.mixBits(9));
                return Unit.INSTANCE;
            }
        }
    }
}
