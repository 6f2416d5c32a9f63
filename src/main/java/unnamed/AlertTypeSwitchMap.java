/*
 * Builds a static table from each AlertType constant's ordinal to a case number (1, 2 or 3), so a
 * switch over AlertType can index it; unlisted constants keep 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.alert.vo.AlertType;

public abstract class AlertTypeSwitchMap {
  public static final int[] $SwitchMap$one$mixin$android$ui$wallet$alert$vo$AlertType;

  static {
    int[] map = new int[AlertType.values().length];
    // Each store is guarded so a constant missing at run time leaves its slot 0 rather than
    // failing class initialization.
    try {
      map[AlertType.PRICE_REACHED.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[AlertType.PRICE_INCREASED.ordinal()] = 2;
    } catch (NoSuchFieldError unused) {
    }
    try {
      map[AlertType.PERCENTAGE_INCREASED.ordinal()] = 3;
    } catch (NoSuchFieldError unused) {
    }
    $SwitchMap$one$mixin$android$ui$wallet$alert$vo$AlertType = map;
  }
}
