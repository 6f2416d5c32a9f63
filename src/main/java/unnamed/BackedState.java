/*
 * Final DelegatingNode built from a Descriptor; getState exposes that descriptor and clone
 * delegates to copy.
 */
package unnamed;

public final class BackedState extends DelegatingNode implements CloneableInterface {
    @Override
    public final Descriptor getState() {
        return this.descriptor;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public BackedState(Descriptor descriptor) {
        super(descriptor);
    }
}
