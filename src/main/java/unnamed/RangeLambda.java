/*
 * Calls Field256Ops.AmountRow again with its captured values, in the composer-plus-int form that
 * Compose uses to restart a composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeLambda implements Function2 {
    public final boolean $onClick$1;
    public final BigDecimal $slotContent;
    public final short $changed;
    public final BigDecimal $style;
    public final BigDecimal $stepValue;

    /**
     * Parameters land under different names: maxValue goes to $style and baseStrings to
     * $slotContent. changed is narrowed to a short, so only its low 16 bits are kept.
     */
    public RangeLambda(BigDecimal maxValue, BigDecimal baseStrings, BigDecimal stepValue, boolean onClick, int changed) {
        this.$style = maxValue;
        this.$slotContent = baseStrings;
        this.$stepValue = stepValue;
        this.$onClick$1 = onClick;
        this.$changed = (short) changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in 1 sets the lowest bit of the captured flags before mixBits; the incoming
        // changed argument plays no part.
        int modifier = TypeCaptureUtils.mixBits(this.$changed | 1);
        Field256Ops.AmountRow(this.$style, this.$slotContent, this.$stepValue, this.$onClick$1, composer, modifier);
        return Unit.INSTANCE;
    }
}
