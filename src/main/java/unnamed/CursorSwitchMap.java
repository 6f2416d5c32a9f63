/*
 * Lookup table for switch statements over CursorType, indexed by ordinal and filled once in the
 * static initializer. Slots 1, 2 and 0 map to cases 1, 2 and 3; each store sits in its own try, so
 * a NoSuchFieldError leaves that slot at 0.
 */
package unnamed;

public abstract class CursorSwitchMap {
    public static final int[] $SwitchMap$unnamed$CursorType;

    static {
        int[] map = new int[CursorType.values().length];
        try {
            CursorType type = CursorType.Cursor;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CursorType type = CursorType.Cursor;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CursorType type = CursorType.Cursor;
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CursorType = map;
    }
}
