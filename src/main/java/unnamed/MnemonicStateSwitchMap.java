/*
 * The table is built once when the class loads and fills case numbers 1 to 4 for Input, Import,
 * Verify and Display.
 */
package unnamed;

import one.mixin.android.ui.landing.components.MnemonicState;

// Maps MnemonicState ordinals to the case indexes used by switches over that enum.
public abstract class MnemonicStateSwitchMap {
    public static final int[] $SwitchMap$one$mixin$android$ui$landing$components$MnemonicState;

    static {
        int[] is = new int[MnemonicState.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // only for that slot, which stays 0, and loading continues.
        try {
            is[MnemonicState.Input.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MnemonicState.Import.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MnemonicState.Verify.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MnemonicState.Display.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$ui$landing$components$MnemonicState = is;
    }
}
