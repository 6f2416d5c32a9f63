/*
 * Immutable pairing of a class with a ViewModel provider factory, both references kept exactly as
 * passed.
 */
package unnamed;

public final class FactoryEntry {
    public final Class factoryType;
    public final androidx.lifecycle.ViewModelProvider.Factory factory;

    public FactoryEntry(final Class factoryType, final androidx.lifecycle.ViewModelProvider.Factory factory) {
        this.factoryType = factoryType;
        this.factory = factory;
    }
}
