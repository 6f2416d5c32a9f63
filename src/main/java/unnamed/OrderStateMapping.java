/*
 * Maps each OrderState ordinal to a case number for switching on the enum: SETTLED 1, FAILED 2,
 * CANCELLED 3, EXPIRED 4, and 0 for any other constant.
 */
package unnamed;

import one.mixin.android.vo.route.OrderState;

public abstract class OrderStateMapping {
    public static final int[] $SwitchMap$one$mixin$android$vo$route$OrderState;

    static {
        // The array is sized by the enum present at runtime, so constants not listed below stay 0.
        int[] ordinals = new int[OrderState.values().length];
        // Each catch ignores NoSuchFieldError, so a constant missing at runtime leaves its slot at
        // 0 instead of failing class loading.
        try {
            ordinals[OrderState.SETTLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderState.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderState.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$vo$route$OrderState = ordinals;
    }
}
