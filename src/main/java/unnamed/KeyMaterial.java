package unnamed;

/**
 * Raw key bytes (AesKeySupplier cuts the AES key and the second half from them).
 */
public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }
}
