package unnamed;

public final class FactoryEntry {
    public final Class factoryType;
    public final ModelFactory factory;

    public FactoryEntry(final Class factoryType, final ModelFactory factory) {
        this.factoryType = factoryType;
        this.factory = factory;
    }
}
