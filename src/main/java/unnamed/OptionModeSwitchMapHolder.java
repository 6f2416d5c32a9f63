/*
 * Switch lookup table for OptionMode, sized to its constant count, mapping NONE at slot 0 to case
 * 1; a missing constant leaves that slot at 0.
 */
package unnamed;

public abstract class OptionModeSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$OptionMode;

    static {
        int[] map = new int[OptionMode.values().length];
        try {
            OptionMode mode = OptionMode.NONE;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OptionMode = map;
    }
}
