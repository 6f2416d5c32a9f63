/*
 * Wraps a composable call as a two-argument function that renders through PainterResources.bind
 * with the stored user and amount.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.vo.User;

public final class UserInvoker implements Function2 {
    public final User user;
    public final float amount;

    public UserInvoker(User user, float amount, int changed) {
        this.user = user;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        PainterResources.bind(this.user, this.amount, composer, TypeCaptureUtils.mixBits(57));
        return Unit.INSTANCE;
    }
}
