/*
 * Holds the arguments of one ConfirmButton call, so that the Compose runtime can invoke it again
 * later as a (Composer, changed) function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PerpsTpSlActionLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onConfirm;
    public final short mode;
    public final vac state;
    public final boolean dismissible;
    public final byte phase;
    public final TripleLong config;

    /**
     * mode is narrowed to short and phase to byte, so larger values wrap: mode 70000 is stored as
     * 4464.
     */
    public PerpsTpSlActionLambda(boolean enabled, Function0 onConfirm, vac state, boolean dismissible, TripleLong config, int mode, int phase) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.state = state;
        this.dismissible = dismissible;
        this.config = config;
        this.mode = (short) mode;
        this.phase = (byte) phase;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        ((Integer) changedObj).getClass();
        // The incoming changed value is ignored. The stored mode with its low bit set goes through
        // hno.f instead.
        int changed = hno.f(this.mode | 1);
        ConfirmButtonKt.ConfirmButton(this.enabled, this.onConfirm, this.state, this.dismissible, this.config, composer, changed, this.phase);
        return Unit.INSTANCE;
    }
}
