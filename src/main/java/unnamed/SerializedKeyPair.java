/*
 * Wraps a KeyPairProto record that holds an id and the encoded public and private keys. It is
 * built either by parsing bytes or from an id and a KeyPair, and it can be turned back into bytes
 * or into a KeyPair.
 */
package unnamed;

public final class SerializedKeyPair
{
    private final KeyPairProto proto;
    public final int getId() {
        return this.proto.getId();
    }
    
    /**
     * The public key goes through PublicKeyCodec.decode, while the private bytes are wrapped as
     * they are. An InvalidKeyDataException is reported and gives null instead of a KeyPair.
     */
    public final KeyPair toKeyPair() {
        final KeyPairProto proto = this.proto;
        try {
            final PublicKeyData publicKey = PublicKeyCodec.decode(proto.getPublicKey().toByteArray());
            final byte[] privateBytes = proto.getPrivateKey().toByteArray();
            final PrivateKeyData privateKey = new PrivateKeyData(privateBytes);
            return new KeyPair(publicKey, privateKey);
        }
        catch (InvalidKeyDataException ex) {
            ErrorReporter.report(ex);
            return null;
        }
    }
    
    public final byte[] toByteArray() {
        return this.proto.toByteArray();
    }
    
    public SerializedKeyPair(final byte[] source) throws MalformedInputException {
        super();
        this.proto = KeyPairProto.parseFrom(source);
    }
    
    public SerializedKeyPair(final int value, final KeyPair keyPair) {
        super();
        // copyOnWrite comes before each setter so that the write lands on the builder's own
        // instance before build.
        final BaseAdapterWrapper builder = KeyPairProto.newBuilder();
        builder.copyOnWrite();
        KeyPairProto.setId((KeyPairProto)builder.instance, value);
        // The public key must be a PublicKeyData, or this cast throws ClassCastException.
        final byte[] publicBytes = ((PublicKeyData)keyPair.getPublicKey()).encoded();
        final ByteString2 publicValue = ByteStringFactory.copyFrom(publicBytes, 0, publicBytes.length);
        builder.copyOnWrite();
        KeyPairProto.setPublicKey((KeyPairProto)builder.instance, publicValue);
        final byte[] privateBytes = keyPair.getPrivateKey().encoded();
        final ByteString2 privateValue = ByteStringFactory.copyFrom(privateBytes, 0, privateBytes.length);
        builder.copyOnWrite();
        KeyPairProto.setPrivateKey((KeyPairProto)builder.instance, privateValue);
        this.proto = (KeyPairProto)builder.build();
    }
}
