/*
 * Precomputed lookup tables that map enum ordinals to small case numbers for switch statements
 * over lifecycle events and swap market types.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import one.mixin.android.ui.home.web3.trade.SwapRecommendedMarketType;

public abstract class LifecycleSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$trade$SwapRecommendedMarketType;

    static {
        int[] eventOrdinals = new int[Lifecycle.Event.values().length];
        // Each table entry is 1 or 2 for a handled constant and 0 for any other. Catching
        // NoSuchFieldError keeps the table usable if the enum at runtime lacks that constant.
        try {
            eventOrdinals[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = eventOrdinals;
        int[] marketTypeOrdinals = new int[SwapRecommendedMarketType.values().length];
        try {
            marketTypeOrdinals[SwapRecommendedMarketType.Stocks.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$home$web3$trade$SwapRecommendedMarketType = marketTypeOrdinals;
    }
}
