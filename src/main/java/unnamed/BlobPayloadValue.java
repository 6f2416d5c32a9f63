/*
 * A blob payload that pairs a clear and an encrypted byte array.
 */
package unnamed;

public final class BlobPayloadValue extends BlobPayload {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    /**
     * Both array references are kept as passed, without copying.
     */
    public BlobPayloadValue(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }
}
