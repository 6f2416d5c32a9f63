/*
 * Lookup table for switching on FocusedField: indexed by ordinal, it holds 1, 2 and 3 for
 * IN_AMOUNT, OUT_AMOUNT and PRICE and 0 for any other constant; a constant absent at run time
 * leaves its slot 0 instead of failing class setup.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.FocusedField;

public abstract class FocusedFieldSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$trade$FocusedField;

    static {
        int[] iArr = new int[FocusedField.values().length];
        try {
            iArr[FocusedField.IN_AMOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FocusedField.OUT_AMOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FocusedField.PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$home$web3$trade$FocusedField = iArr;
    }
}
