/*
 * Maps Plan constants to switch case numbers by ordinal: ADVANCE to 1, ELITE to 2, PROSPERITY to
 * 3, and every other constant to 0. Each store is guarded, so a constant absent at runtime leaves
 * its slot at 0 instead of failing class initialization.
 */
package unnamed;

import one.mixin.android.vo.Plan;

public abstract class PlanSwitchTable {
   public static final int[] $SwitchMap$one$mixin$android$vo$Plan;

   static {
      int[] table = new int[Plan.values().length];
      try {
         table[Plan.ADVANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[Plan.ELITE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         table[Plan.PROSPERITY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$one$mixin$android$vo$Plan = table;
   }
}
