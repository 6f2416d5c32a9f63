/*
 * Acts as a composable restart lambda: invoke casts the Composer and calls Invoker.run with the
 * stored id, value and changed bits. Both variant branches make the same call. The second argument
 * must be a non-null Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PendingInvoker implements Function2 {
    public final byte variant;

    public final int id;

    public final long value;

    public final int changed;

    public PendingInvoker(int i, long j, int i2, byte b) {
        this.variant = b;
        this.id = i;
        this.value = j;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                // OR-ing with 1 sets the low bit before mixing. For example, a changed value of 6
                // passes mixBits(7).
                Invoker.run(this.id, this.value, composer, TypeCaptureUtils.mixBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Invoker.run(this.id, this.value, composer, TypeCaptureUtils.mixBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
