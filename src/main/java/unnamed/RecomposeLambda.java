/*
 * Compose restart lambda that calls ItemRows.itemRow again with the stored slot functions,
 * modifier and flag values each time it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final Function1 action;

    public final Function1 leading;

    public final Modifier modifier;

    public final Function1 supporting;

    public final Function1 trailing;

    public final int changed;

    public final byte changedDefault;

    /**
     * The parameter order differs from the field order, and changedDefault keeps only its low 8
     * bits when narrowed to a byte, so 300 becomes 44.
     */
    public RecomposeLambda(Function1 leading, Modifier modifier, Function1 trailing, Function1 action, Function1 supporting, int changed, int changedDefault) {
        this.leading = leading;
        this.modifier = modifier;
        this.trailing = trailing;
        this.action = action;
        this.supporting = supporting;
        this.changed = changed;
        this.changedDefault = (byte) changedDefault;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The lowest bit of changed is set before mixing, so 6 becomes 7. The first argument must
        // be a Composer, and the second is ignored.
        int mixBits = TypeCaptureUtils.mixBits(changed | 1);
        // The argument order leading, modifier, trailing, action, supporting must match itemRow's
        // parameter list, because all five functions share the same raw type.
        ItemRows.itemRow(leading, modifier, trailing, action, supporting, (Composer) obj, mixBits, changedDefault);
        return Unit.INSTANCE;
    }
}
