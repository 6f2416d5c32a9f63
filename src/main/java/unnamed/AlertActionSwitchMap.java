/*
 * Maps each AlertAction ordinal to a case number (RESUME 1, PAUSE 2, EDIT 3, DELETE 4) for switch
 * statements; any other ordinal reads 0.
 */
package unnamed;

import one.mixin.android.ui.wallet.alert.vo.AlertAction;

public abstract class AlertActionSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$wallet$alert$vo$AlertAction;

    static {
        int[] map = new int[AlertAction.values().length];
        try {
            // Each store has its own try, so a NoSuchFieldError for one constant skips only that
            // entry.
            map[AlertAction.RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AlertAction.PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AlertAction.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AlertAction.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$wallet$alert$vo$AlertAction = map;
    }
}
