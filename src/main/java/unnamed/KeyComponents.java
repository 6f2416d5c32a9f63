/*
 * Unpacks a ModelDetails into typed fields by casting its config, key, inbound, outbound and store
 * values; a value of the wrong type throws ClassCastException in the constructor.
 */
package unnamed;

public final class KeyComponents {
    public final KeyConfig config;
    public final WrappedKey key;
    public final KeyStorage store;
    public final KeyChannel inbound;
    public final KeyChannel outbound;

    public KeyComponents(ModelDetails modelDetails) {
        this.config = (KeyConfig) modelDetails.config;
        this.key = (WrappedKey) modelDetails.key;
        this.inbound = (KeyChannel) modelDetails.inbound;
        this.outbound = (KeyChannel) modelDetails.outbound;
        this.store = (KeyStorage) modelDetails.store;
    }
}
