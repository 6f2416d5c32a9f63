/*
 * A Compose function that renders a receipt item list. It takes a Composer and an ignored second
 * argument. Mode 0 calls ReceiptComponents.groupedItemList with flags mixed from 3073. Any other
 * mode calls itemList with flags mixed from 1. Both get the stored list, enabled flag, listener
 * and modifier, and both return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final byte mode;
    public final List items;
    public final Listener3 state;
    public final Modifier callbacks;
    public final boolean enabled;

    public ComposableInvoker(List list, boolean z, Listener3 listener3, Modifier modifier2, int i, byte b) {
        this.mode = b;
        this.items = list;
        this.enabled = z;
        this.state = listener3;
        this.callbacks = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        List list = this.items;
        boolean z = this.enabled;
        Listener3 listener3 = this.state;
        Modifier modifier2 = this.callbacks;
        switch (b) {
            case 0: {
                Composer composer2 = (Composer)obj;
                // TypeCaptureUtils.mixBits turns the fixed constant into the changed-flags
                // argument for the composable call. The grouped list uses 3073 and the plain list
                // uses 1.
                int iMixBits = TypeCaptureUtils.mixBits(3073);
                
                ReceiptComponents.groupedItemList(list, z, listener3, modifier2, composer2, iMixBits);
                break;
            }
            default: {
                Composer composer3 = (Composer)obj;
                int iMixBits2 = TypeCaptureUtils.mixBits(1);
                
                ReceiptComponents.itemList(list, z, listener3, modifier2, composer3, iMixBits2);
            }
        }
        return Unit.INSTANCE;
    }
}
