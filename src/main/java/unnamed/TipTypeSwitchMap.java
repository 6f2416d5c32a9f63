/*
 * Maps each TipType ordinal to a case number (Create 1, Change 2, Upgrade 3) for switches;
 * ordinals not listed stay 0, and a missing constant is skipped by catching NoSuchFieldError.
 */
package unnamed;

import one.mixin.android.ui.tip.TipType;

public abstract class TipTypeSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$tip$TipType;

    static {
        int[] map = new int[TipType.values().length];
        try {
            map[TipType.Create.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            map[TipType.Change.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            map[TipType.Upgrade.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$tip$TipType = map;
    }
}
