/*
 * A DelegatingNode that exposes its descriptor and implements clone by returning duplicate() from
 * the superclass.
 */
package unnamed;

public final class CopyableWrapper extends DelegatingNode implements CloneableInterface {
    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public CopyableWrapper(Descriptor descriptor) {
        super(descriptor);
    }
}
