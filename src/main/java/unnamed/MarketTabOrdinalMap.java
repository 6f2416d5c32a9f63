/*
 * Builds three int tables, one per market enum, each indexed by a constant's ordinal and holding a
 * fixed case number starting at 1. A switch over these enums can read the table and branch on that
 * number, so each branch stays tied to a constant name even if the ordinal order changes. All
 * three tables are filled once in the static initializer and shared afterwards.
 */
package unnamed;

import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod;
import one.mixin.android.ui.home.web3.market.MarketSubTab;
import one.mixin.android.ui.home.web3.market.MarketTopTab;

// Ordinal lookup tables for switches over the market enums.
public abstract class MarketTabOrdinalMap {
   /**
    * Entries for constants not assigned below stay 0, a number no case uses.
    */
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketTopTab;
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSubTab;
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketPriceChangePeriod;

   static {
      // Sized from values() so every ordinal has a slot; if CRYPTO has ordinal 1, topTabs[1]
      // becomes 2.
      int[] topTabs = new int[MarketTopTab.values().length];
      // Each assignment sits in its own try. A constant missing from the enum at run time raises
      // NoSuchFieldError, which then drops only that entry while the rest of the table is still
      // built.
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
      // The CRYPTO and PERPETUAL below are MarketSubTab constants, separate from the MarketTopTab
      // ones of the same names, so their numbers are unrelated.
      int[] subTabs = new int[MarketSubTab.values().length];
      try {
         subTabs[MarketSubTab.FAVORITE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.TRENDING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.STOCKS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.TOP_GAINERS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.TOP_LOSERS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.ALL.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.CRYPTO.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.PERPETUAL.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.INDICES.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.COMMODITIES.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.FOREX.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.MEME.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSubTab = subTabs;
      // Only two periods are mapped; any other MarketPriceChangePeriod constant, if present, reads
      // 0.
      int[] periods = new int[MarketPriceChangePeriod.values().length];
      try {
         periods[MarketPriceChangePeriod.TWENTY_FOUR_HOURS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         periods[MarketPriceChangePeriod.SEVEN_DAYS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$ui$home$web3$market$MarketPriceChangePeriod = periods;
   }
}
