/*
 * Exposes a zero default; class loading also invokes two UiValues helpers.
 */
package unnamed;

public abstract class DisplayConstants {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
        UiValues.color(4284900966L);
        UiValues.create(3, 0.0F, 0.0F);
    }
}
