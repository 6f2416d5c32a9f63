/*
 * Holds a fixed array of fourteen attribute resource IDs, listed in ascending order.
 */
package unnamed;

public abstract class ThemeAttributeIds {

    public ThemeAttributeIds() {
    }

    public static final int[] ATTRIBUTE_IDS = new int[]{
            2130968619, 2130968620, 2130968721, 2130968722, 2130968805, 2130969931,
            2130969932, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027,
            2130970445, 2130970504
    };
}
