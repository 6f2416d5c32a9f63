/*
 * Builds lookup tables that turn enum ordinals into small case numbers for switches over
 * Lifecycle.Event and SwapRecommendedMarketType. Each array is sized to its enum's value count
 * when the class loads and is filled once in the static initializer.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import one.mixin.android.ui.home.web3.trade.SwapRecommendedMarketType;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$trade$SwapRecommendedMarketType;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // NoSuchFieldError is ignored, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            // ON_RESUME maps to case 1 and ON_PAUSE to case 2; every other event stays 0, which a
            // switch treats as its default branch.
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = iArr;
        int[] iArr2 = new int[SwapRecommendedMarketType.values().length];
        try {
            // Only Stocks gets case 1; every other market type maps to 0.
            iArr2[SwapRecommendedMarketType.Stocks.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$home$web3$trade$SwapRecommendedMarketType = iArr2;
    }
}
