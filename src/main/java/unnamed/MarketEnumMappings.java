/*
 * Lookup tables for switch statements over five market enums. Each array is indexed by a
 * constant's ordinal and holds a case number starting at 1, so a switch branches on these fixed
 * numbers even if the enum's constant order changes. Each table is sized from values().length when
 * the class is first initialized. Ordinals left unassigned keep 0, which matches no case number.
 */
package unnamed;

import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod;
import one.mixin.android.ui.home.web3.market.MarketSortColumn;
import one.mixin.android.ui.home.web3.market.MarketSortDirection;
import one.mixin.android.ui.home.web3.market.MarketSubTab;
import one.mixin.android.ui.home.web3.market.MarketTopTab;

public abstract class MarketEnumMappings {
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketTopTab;
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSubTab;
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketPriceChangePeriod;
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSortDirection;
   public static final int[] $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSortColumn;

   static {
      // Top tabs get 1 through 5, from WATCHLIST to INDICATOR.
      int[] topTabs = new int[MarketTopTab.values().length];
      // Each assignment has its own try, so a constant missing at run time raises NoSuchFieldError
      // for that entry alone; its slot stays 0 and the remaining assignments still run.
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
      // Twelve sub-tab cases; CRYPTO and PERPETUAL get 10 and 11 here, independent of their 2 and
      // 3 in the top-tab table, because each enum has its own array.
      int[] subTabs = new int[MarketSubTab.values().length];
      try {
         subTabs[MarketSubTab.TRENDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.STOCKS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.TOP_GAINERS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.TOP_LOSERS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.ALL.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.MEME.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.INDICES.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.COMMODITIES.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.FOREX.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.CRYPTO.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.PERPETUAL.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         subTabs[MarketSubTab.FAVORITE.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSubTab = subTabs;
      // Price-change periods map to 1 and 2; the sort directions below map to 1 through 3, with
      // DEFAULT last.
      int[] periods = new int[MarketPriceChangePeriod.values().length];
      try {
         periods[MarketPriceChangePeriod.TWENTY_FOUR_HOURS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         periods[MarketPriceChangePeriod.SEVEN_DAYS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$ui$home$web3$market$MarketPriceChangePeriod = periods;
      int[] directions = new int[MarketSortDirection.values().length];
      try {
         directions[MarketSortDirection.DESCENDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         directions[MarketSortDirection.ASCENDING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         directions[MarketSortDirection.DEFAULT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSortDirection = directions;
      // Sort columns map VOLUME to 1, PRICE to 2, CHANGE to 3 and SCORE to 4; any further constant
      // of this enum maps to 0.
      int[] columns = new int[MarketSortColumn.values().length];
      try {
         columns[MarketSortColumn.VOLUME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         columns[MarketSortColumn.PRICE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         columns[MarketSortColumn.CHANGE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         columns[MarketSortColumn.SCORE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$ui$home$web3$market$MarketSortColumn = columns;
   }
}
