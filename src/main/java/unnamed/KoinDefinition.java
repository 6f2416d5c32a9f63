/*
 * Value object pairing a definition module with a factory; equality needs equal modules and the
 * very same factory instance.
 */
package unnamed;

public final class KoinDefinition {
    public final DefinitionModule module;
    public final DefinitionFactory factory;

    public KoinDefinition(DefinitionModule module, DefinitionFactory factory) {
        this.module = module;
        this.factory = factory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof KoinDefinition) {
            KoinDefinition koinDefinition = (KoinDefinition) other;
            return this.module.equals(koinDefinition.module) && this.factory == koinDefinition.factory;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes module.id rather than the module itself, so it agrees with equals only while
        // equal modules carry equal ids.
        return this.factory.hashCode() + (this.module.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "KoinDefinition(module=" + this.module + ", factory=" + this.factory + ')';
    }
}
