/*
 * Node wrapper whose clone returns copyNode() and whose getDescriptor returns the inherited
 * descriptor given to the constructor.
 */
package unnamed;

public final class CloneableDelegate extends DelegatingNode implements CloneableInterface {
    @Override
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object clone() {
        return this.copyNode();
    }

    public CloneableDelegate(Descriptor descriptor) {
        super(descriptor);
    }
}
