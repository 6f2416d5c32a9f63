/*
 * Builds a table, indexed by InputError ordinal, that turns nine error constants into the case
 * numbers 1 to 9 used by switch statements, while any ordinal not listed keeps the default 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.alert.vo.InputError;

public abstract class InputErrorSwitchMap {
    /**
     * Sized to InputError.values().length, so every constant present at run time has a slot.
     */
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$alert$vo$InputError;

    static {
        int[] mapping = new int[InputError.values().length];
        // Each assignment sits in its own try, so a constant missing at run time
        // (NoSuchFieldError) only leaves its slot at 0 and the class still initializes.
        try {
            mapping[InputError.EQUALS_CURRENT_PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.EXCEEDS_MAX_PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.BELOW_MIN_PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.MUST_BE_LESS_THAN_CURRENT_PRICE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.MUST_BE_GREATER_THAN_CURRENT_PRICE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.INCREASE_TOO_HIGH.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.INCREASE_TOO_LOW.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.DECREASE_TOO_HIGH.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[InputError.DECREASE_TOO_LOW.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        // Assigned only after all slots are filled, so readers of the static field see the
        // complete table.
        $SwitchMap$one$mixin$android$ui$wallet$alert$vo$InputError = mapping;
    }
}
