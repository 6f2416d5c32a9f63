/*
 * Lookup tables that map the ordinals of the market sub-tab and top-tab enums to case numbers
 * starting at 1, for switch statements over those enums. Because the tables are indexed by
 * ordinal, the switches stay correct if the enum constants are reordered. Slots that are never
 * assigned stay 0, which falls to the switch's default. Each assignment has its own try, so a
 * constant missing at runtime leaves only its slot at 0 instead of failing class initialization.
 */
package unnamed;

import one.mixin.android.ui.home.web3.market.MarketSubTab;
import one.mixin.android.ui.home.web3.market.MarketTopTab;

public abstract class MarketTabSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSubTab;
    public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketTopTab;

    static {
        // Sized to the enum's current constant count, so every ordinal has a slot.
        int[] subTabs = new int[MarketSubTab.values().length];
        try {
            // If FAVORITE has ordinal 3, for example, subTabs[3] becomes 1 and a switch on
            // FAVORITE takes case 1.
            subTabs[MarketSubTab.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            subTabs[MarketSubTab.TOP_GAINERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            subTabs[MarketSubTab.TOP_LOSERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            subTabs[MarketSubTab.STOCKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            subTabs[MarketSubTab.ALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            subTabs[MarketSubTab.TRENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            subTabs[MarketSubTab.PERPETUAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSubTab = subTabs;
        // Built the same way as the sub-tab table, with WATCHLIST as case 1 through INDICATOR as
        // case 5.
        int[] topTabs = new int[MarketTopTab.values().length];
        try {
            topTabs[MarketTopTab.WATCHLIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            topTabs[MarketTopTab.CRYPTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            topTabs[MarketTopTab.PERPETUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            topTabs[MarketTopTab.STOCK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            topTabs[MarketTopTab.INDICATOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$home$web3$market$MarketTopTab = topTabs;
    }
}
