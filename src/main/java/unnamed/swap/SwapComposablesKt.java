package unnamed.swap;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** The swap sheet's rate helper of the multi-role SwapComposablesKt (unnamed, left out): its reciprocalIfNeeded piece, built here under the same name. */
public final class SwapComposablesKt {
    private SwapComposablesKt() {
    }

    public static final float reciprocalIfNeeded(float value, boolean reciprocal) {
        if (!reciprocal) {
            return value;
        }
        return BigDecimal.ONE.divide(new BigDecimal(String.valueOf(value)), 8, RoundingMode.HALF_UP).floatValue();
    }
}
