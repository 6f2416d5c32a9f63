/*
 * Pairs a text label with a value node and prints them as the label, a space, then the value.
 */
package unnamed;

public final class LabeledValue extends ValueNode {
    public final ValueNode value;
    public final String label;

    public LabeledValue(String label, ValueNode value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.label + " " + this.value;
    }
}
