/*
 * Builds a lookup table that maps SwitchedEnum ordinals 0, 1 and 2 to switch labels 1, 2 and 3.
 * Each entry is guarded, so a NoSuchFieldError leaves that slot at 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwitchedEnum;

    static {
        // The array is sized from values(), so any further constants keep the value 0.
        int[] map = new int[SwitchedEnum.values().length];
        try {
            EnumEntryList entryList = SwitchedEnum.entryList;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EnumEntryList entryList = SwitchedEnum.entryList;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EnumEntryList entryList = SwitchedEnum.entryList;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$SwitchedEnum = map;
    }
}
