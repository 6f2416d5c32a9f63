/*
 * Maps each PerpsTpSlGuideCardLayout ordinal to a fixed case number: DETAIL to 1, BOTTOM_SHEET to
 * 2, and any other constant to the default 0.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlGuideCardLayout;

public abstract class TpSlGuideCardLayoutSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$trade$perps$PerpsTpSlGuideCardLayout = new int[PerpsTpSlGuideCardLayout.values().length];

    static {
        // Catching NoSuchFieldError lets a constant missing at runtime leave its slot at 0 instead
        // of failing class initialization.
        try {
            $SwitchMap$one$mixin$android$ui$home$web3$trade$perps$PerpsTpSlGuideCardLayout[PerpsTpSlGuideCardLayout.DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            $SwitchMap$one$mixin$android$ui$home$web3$trade$perps$PerpsTpSlGuideCardLayout[PerpsTpSlGuideCardLayout.BOTTOM_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
    }
}
