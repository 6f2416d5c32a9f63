/*
 * Supplies one CompositeConfig created for each HolderProvider instance, read back through a
 * ValueHolder on every get. INSTANCE is the shared instance.
 */
package unnamed;

public final class HolderProvider implements ValueSupplier {
    public final ValueHolder provider;
    public static final HolderProvider INSTANCE = new HolderProvider();

    @Override
    public final Object get() {
        // Returns the holder's current value, which throws ClassCastException if it holds
        // something other than a CompositeConfig.
        return (CompositeConfig) this.provider.value;
    }

    public HolderProvider() {
        CompositeConfig newComposite = new CompositeConfig();
        this.provider = new ValueHolder(newComposite);
    }
}
