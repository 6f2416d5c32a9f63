/*
 * Converts parsed ASN.1 structures into concrete objects, with the type byte choosing the
 * conversion. fromTagged handles tagged constructed sequences and fromPrimitive handles raw
 * octets; a code that a switch does not handle goes to the superclass.
 */
package unnamed;

public final class BerTypeFactory extends UniversalType {
    public final byte type;

    public BerTypeFactory(Class clazz, byte b) {
        // The superclass always receives 0 for its own byte, so the chosen code lives only in
        // type.
        super(clazz, (byte) 0);
        this.type = b;
    }

    @Override
    public final Asn1Object fromTagged(Asn1Sequence sequence) {
        // Codes 0, 4, 5 and 6 turn the sequence into a bit string, an octet string, the sequence
        // itself, or a set.
        switch(this.type) {
            case 0:
                return sequence.toBitString();
            case 4:
                return sequence.toOctetString();
            case 5:
                return sequence;
            case 6:
                return sequence.toSet();
            default:
                return super.fromTagged(sequence);
        }
    }

    @Override
    public final Asn1Object fromPrimitive(OctetString octets) {
        switch(this.type) {
            case 0:
                return BitString.fromContents(octets.contents);
            case 1:
                byte[] rawContents = octets.contents;
                return new RawPrimitive(rawContents);
            case 2:
                byte[] valueContents = octets.contents;
                return new ByteValue(valueContents);
            case 3:
                byte[] idContents = octets.contents;

                ContentsKey key = new ContentsKey(idContents);
                // Code 3 reuses a cached identifier keyed by the contents. On a miss a new one is
                // built, and nothing here adds it to the cache.
                CachedIdentifier cached = (CachedIdentifier) CachedIdentifier.cache.get(key);

                if (cached == null) {
                    cached = new CachedIdentifier(idContents, false);
                }

                return cached;
            case 4:
                return octets;
            default:
                return super.fromPrimitive(octets);
        }
    }
}
