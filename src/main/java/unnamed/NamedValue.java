/*
 * Descriptor base whose toString returns the name fixed at construction.
 */
package unnamed;

public abstract class NamedValue implements Descriptor {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
