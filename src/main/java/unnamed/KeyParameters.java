package unnamed;

/**
 * Key parameters carrying one value (WrappedKey takes it as its key material).
 */
public final class KeyParameters {
    public final Object value;

    public KeyParameters(Object value) {
        this.value = value;
    }
}
