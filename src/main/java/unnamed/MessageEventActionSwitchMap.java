/*
 * Table mapping each MessageEventAction ordinal to a case number from 1 to 4 for switch
 * statements; ordinals of other constants stay 0.
 */
package unnamed;

import one.mixin.android.event.MessageEventAction;

public abstract class MessageEventActionSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$event$MessageEventAction;

    static {
        int[] map = new int[MessageEventAction.values().length];
        // Each NoSuchFieldError is swallowed, so a constant missing at runtime leaves its slot at
        // 0 instead of failing class initialization.
        try {
            map[MessageEventAction.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageEventAction.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageEventAction.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageEventAction.RELATIIONSHIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$event$MessageEventAction = map;
    }
}
