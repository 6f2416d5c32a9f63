/*
 * Table sized by NullChecks.enumValues(4) that maps slot 2 to 1, slot 1 to 2 and slot 0 to 3; all
 * other slots stay 0.
 */
package unnamed;

public abstract class WhenMappings {
    public static final int[] mapping;

    static {
        int[] ordinals = new int[NullChecks.enumValues(4).length];
        try {
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        mapping = ordinals;
    }
}
