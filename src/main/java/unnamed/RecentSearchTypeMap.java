/*
 * Maps RecentSearchType ordinals to switch case numbers, MARKET 1 and PERPETUAL 2, others 0; a
 * constant absent at runtime is skipped.
 */
package unnamed;

import one.mixin.android.vo.RecentSearchType;

import one.mixin.android.vo.RecentSearchType;

public abstract class RecentSearchTypeMap {
   public static final int[] $SwitchMap$one$mixin$android$vo$RecentSearchType;

   static {
      int[] map = new int[RecentSearchType.values().length];
      try {
         map[RecentSearchType.MARKET.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[RecentSearchType.PERPETUAL.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$one$mixin$android$vo$RecentSearchType = map;
   }
}
