/*
 * An envelope that carries an entity descriptor, its serial name and an optional payload adapter.
 */
package unnamed;

public final class NamedBinding extends Envelope {
    public final EntityDescriptor descriptor;
    public final String name;
    public final Object payload;

    public NamedBinding(EntityDescriptor descriptor, PayloadAdapter adapter, int mask) {
        String serialName = descriptor.serialName;
        // Throws NullPointerException here if the descriptor's serial name is null.
        serialName.getClass();
        // When bit value 4 is set in mask, the adapter is dropped and getPayload returns null.
        if ((mask & 4) != 0) {
            adapter = null;
        }
        this.descriptor = descriptor;
        this.name = serialName;
        this.payload = adapter;
    }

    @Override
    public final EntityDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object getPayload() {
        return this.payload;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
