/*
 * Switch lookup table indexed by Layout.Alignment ordinal: ALIGN_CENTER maps to 1 and every other
 * alignment maps to 0.
 */
package unnamed;

import android.text.Layout;

public abstract class LayoutAlignmentSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] ordinals = new int[Layout.Alignment.values().length];
        // A platform without this constant raises NoSuchFieldError, which is ignored so the class
        // still loads.
        try {
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$text$Layout$Alignment = ordinals;
    }
}
