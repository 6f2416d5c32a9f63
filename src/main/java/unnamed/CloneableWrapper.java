/*
 * Wraps a Descriptor kept by the base class; clone returns the inherited copy() and getDelegate
 * exposes the wrapped descriptor.
 */
package unnamed;

public final class CloneableWrapper extends AbstractDescriptorBase implements CloneableInterface {
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final Descriptor getDelegate() {
        return this.delegate;
    }

    public CloneableWrapper(Descriptor descriptor) {
        super(descriptor);
    }
}
