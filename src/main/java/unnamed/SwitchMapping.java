/*
 * Lookup table sized by NullChecks.values(3), with slot 0 set to 1 and every other slot left at 0.
 */
package unnamed;

public abstract class SwitchMapping {
    public static final int[] ordinals;

    static {
        int[] mapping = new int[NullChecks.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        ordinals = mapping;
    }
}
