/*
 * Composable lambda that renders a BalanceChange as an item when kind is 0 and as a header for any
 * other kind. The second argument is checked non-null but otherwise ignored; each branch passes a
 * fixed mixBits(1) to the composable instead. The int constructor argument is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgSwitchFunction implements Function2
{
    public final byte kind;
    public final BalanceChange target;
    
    public TwoArgSwitchFunction(final BalanceChange target, final int n, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        switch (this.kind) {
            default: {
                ComposeBridge.balanceChangeHeader(this.target, composer, TypeCaptureUtils.mixBits(1));
                return Unit.INSTANCE;
            }
            case 0: {
                ComposeBridge.balanceChangeItem(this.target, composer, TypeCaptureUtils.mixBits(1));
                return Unit.INSTANCE;
            }
        }
    }
}
