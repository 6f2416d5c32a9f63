/*
 * Converts a key bundle between plain fields and a positional encoded sequence. fromPrimitive
 * reads seven elements: two integers (version, algorithm), then five octet strings (salt, iv, tag,
 * nonce, cipherText). getPayload writes them back in the same order, so the two methods must
 * change together.
 */
package unnamed;

public final class EncodedKeyBundle extends AbstractEncodable {
    public int version;
    public int algorithm;
    public byte[] salt;
    public byte[] iv;
    public byte[] tag;
    public byte[] nonce;
    public byte[] cipherText;

    /**
     * A null input returns null. An element of the wrong type at any position raises
     * ClassCastException from its cast. Each byte array is taken from the OctetValue's bytes field
     * as is, with no clone made here.
     */
    public static EncodedKeyBundle fromPrimitive(Encodable encodable) {
        if (encodable != null) {
            SequenceValue sequenceValue = SequenceValue.of(encodable);
            EncodedKeyBundle encodedKeyBundle = new EncodedKeyBundle();
            encodedKeyBundle.version = ((IntegerValue) sequenceValue.get(0)).intValue();
            encodedKeyBundle.algorithm = ((IntegerValue) sequenceValue.get(1)).intValue();
            encodedKeyBundle.salt = ((OctetValue) sequenceValue.get(2)).bytes;
            encodedKeyBundle.iv = ((OctetValue) sequenceValue.get(3)).bytes;
            encodedKeyBundle.tag = ((OctetValue) sequenceValue.get(4)).bytes;
            encodedKeyBundle.nonce = ((OctetValue) sequenceValue.get(5)).bytes;
            encodedKeyBundle.cipherText = ((OctetValue) sequenceValue.get(6)).bytes;
            return encodedKeyBundle;
        }
        return null;
    }

    @Override
    public final Encodable getPayload() {
        SequenceBuilder sequenceBuilder = new SequenceBuilder((byte) 0);
        sequenceBuilder.add(new IntegerValue(this.version));
        sequenceBuilder.add(new IntegerValue(this.algorithm));
        sequenceBuilder.add(new OctetNode(this.salt));
        sequenceBuilder.add(new OctetNode(this.iv));
        sequenceBuilder.add(new OctetNode(this.tag));
        sequenceBuilder.add(new OctetNode(this.nonce));
        sequenceBuilder.add(new OctetNode(this.cipherText));
        SequenceNode sequenceNode = new SequenceNode(sequenceBuilder, (byte) 0);
        sequenceNode.length = -1;
        return sequenceNode;
    }
}
