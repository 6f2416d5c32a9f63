/*
 * Fills, once at class load, a table that turns KeyedType ordinals into case numbers from 1 to 6.
 * Each entry is set in its own guarded block, so a failure in one block does not stop the rest.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class SwitchMapHolder2 {

    public static final int[] $SwitchMap$unnamed$KeyedType;

    // Maps enum ordinals to switch case labels
    static {
        // The array is sized to the number of KeyedType values, so the writes below need at least
        // six constants. Ordinal 2 maps to 1, 4 to 2, 5 to 3, 3 to 4, 0 to 5 and 1 to 6; any other
        // entry stays 0.
        int[] caseLabels = new int[KeyedType.values().length];
        // A NoSuchFieldError while reading BY_KEY leaves only this entry at 0.
        try {
            LinkedHashMap lookup = KeyedType.BY_KEY;
            caseLabels[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = KeyedType.BY_KEY;
            caseLabels[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = KeyedType.BY_KEY;
            caseLabels[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = KeyedType.BY_KEY;
            caseLabels[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = KeyedType.BY_KEY;
            caseLabels[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = KeyedType.BY_KEY;
            caseLabels[1] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$KeyedType = caseLabels;
    }
}
