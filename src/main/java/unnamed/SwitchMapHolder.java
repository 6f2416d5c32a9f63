/*
 * Lookup table that translates MappedKind ordinals into case numbers 1 to 6 for switch statements.
 * Ordinals 2, 4, 5, 3, 0 and 1 map to 1 through 6 in that order, and any other ordinal stays 0,
 * which falls to the default branch. Each entry sits in its own try block, so a NoSuchFieldError
 * skips only that entry.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class SwitchMapHolder {
    // maps MappedKind ordinals to switch case labels
    public static final int[] $SwitchMap$unnamed$MappedKind;

    static {
        int[] ordinals = new int[MappedKind.values().length];
        try {
            LinkedHashMap lookup = MappedKind.LOOKUP;
            ordinals[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            LinkedHashMap lookup = MappedKind.LOOKUP;
            ordinals[4] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            LinkedHashMap lookup = MappedKind.LOOKUP;
            ordinals[5] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            LinkedHashMap lookup = MappedKind.LOOKUP;
            ordinals[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            LinkedHashMap lookup = MappedKind.LOOKUP;
            ordinals[0] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            LinkedHashMap lookup = MappedKind.LOOKUP;
            ordinals[1] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$MappedKind = ordinals;
    }
}
