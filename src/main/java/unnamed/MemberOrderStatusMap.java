/*
 * Maps each MemberOrderStatus ordinal to a case number for switch statements: PAID 1 through
 * CANCEL 5, any other constant 0. Each NoSuchFieldError catch lets the table still be built if
 * that constant is missing at runtime.
 */
package unnamed;

import one.mixin.android.vo.MemberOrderStatus;

public abstract class MemberOrderStatusMap {
   public static final int[] $SwitchMap$one$mixin$android$vo$MemberOrderStatus;

   static {
      int[] map = new int[MemberOrderStatus.values().length];
      try {
         map[MemberOrderStatus.PAID.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[MemberOrderStatus.COMPLETED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[MemberOrderStatus.FAILED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[MemberOrderStatus.EXPIRED.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[MemberOrderStatus.CANCEL.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$one$mixin$android$vo$MemberOrderStatus = map;
   }
}
