/*
 * Builds a table from each AlertType ordinal to a fixed case number from 1 to 5, so switch code
 * can branch on numbers that don't depend on declaration order.
 */
package unnamed;

import one.mixin.android.ui.wallet.alert.vo.AlertType;

public abstract class AlertTypeOrdinalMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$alert$vo$AlertType;

    static {
        // Sized to the current enum count; any ordinal not assigned below stays 0.
        int[] ordinals = new int[AlertType.values().length];
        // Each write is guarded, so a constant missing at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[AlertType.PRICE_REACHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlertType.PRICE_INCREASED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlertType.PRICE_DECREASED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlertType.PERCENTAGE_INCREASED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlertType.PERCENTAGE_DECREASED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$alert$vo$AlertType = ordinals;
    }
}
