/*
 * Ordinal lookup for switching on Plan: ADVANCE, ELITE and PROSPERITY map to 1, 2 and 3, other
 * constants to 0, and a constant absent at run time keeps 0.
 */
package unnamed;

import one.mixin.android.vo.Plan;

public abstract class PlanSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$vo$Plan;

    static {
        int[] iArr = new int[Plan.values().length];
        try {
            iArr[Plan.ADVANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Plan.ELITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Plan.PROSPERITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$vo$Plan = iArr;
    }
}
