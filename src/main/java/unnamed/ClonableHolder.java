/*
 * Holds a Descriptor through its base class, returns it as its value, and makes clone delegate to
 * the inherited copy method.
 */
package unnamed;

public final class ClonableHolder extends AbstractDescriptorBase implements CloneableInterface {
    @Override
    public final Descriptor getValue() {
        return this.descriptor;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ClonableHolder(final Descriptor value) {
        super(value);
    }
}
