/*
 * Immutable pairing of a number with a label; a null label throws at construction.
 */
package unnamed;

public final class NumberedLabel {
    public final int number;
    public final String label;

    public NumberedLabel(int i, String str) {
        str.getClass();
        this.number = i;
        this.label = str;
    }
}
