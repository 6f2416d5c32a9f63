/*
 * Wraps a single m2 reference in a final field that only the constructor sets.
 */
package unnamed;

public final class ValueHolder {
    public final m2 value;

    public ValueHolder(m2 value) {
        this.value = value;
    }
}
