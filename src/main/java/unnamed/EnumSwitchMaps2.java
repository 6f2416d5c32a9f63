/*
 * Builds lookup tables that turn enum ordinals into switch case numbers starting at 1, one table
 * for ActionKind and one for StateKind. Each slot is written inside its own try, so a
 * NoSuchFieldError skips only that slot, and slots never written stay 0.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$unnamed$ActionKind;
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        // The table is as long as ActionKind has constants; ordinals 0 to 3 map to cases 1 to 4 in
        // order.
        int[] actionKinds = new int[ActionKind.values().length];
        try {
            actionKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionKinds[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ActionKind = actionKinds;
        int[] intKinds = new int[IntEnums.valuesOf(4).length];
        try {
            intKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            intKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            intKinds[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            intKinds[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // StateKind cases are not in ordinal order: ordinals 0 and 1 map to 1 and 2, ordinal 4 to
        // 3, ordinals 2 and 3 to 4 and 5, and ordinal 5 to 6.
        int[] stateKinds = new int[StateKind.values().length];
        try {
            stateKinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKinds[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKinds[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKinds[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKinds[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKinds[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StateKind = stateKinds;
    }
}
