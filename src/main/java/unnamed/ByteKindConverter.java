/*
 * Chooses encoder and decoder forms by a kind byte fixed at construction, and hands kinds without
 * a special case to the PrimitiveKind base.
 */
package unnamed;

public final class ByteKindConverter extends PrimitiveKind {
    public final byte kind;

    public ByteKindConverter(Class type, byte kind) {
        // The base always receives kind 0; the selector that both switches read is kept separately
        // in this.kind.
        super(type, (byte) 0);
        this.kind = kind;
    }

    @Override
    public final Primitive pickEncoder(ConstructedPrimitive graph) {
        // Kinds 1, 2, 3 and any value outside 0 to 6 use the base choice, and kind 5 returns the
        // graph unchanged.
        switch(this.kind) {
            case 0: {
                return graph.toByteArrayForm();
            }
            case 1: {
                return super.pickEncoder(graph);
            }
            case 2: {
                return super.pickEncoder(graph);
            }
            case 3: {
                return super.pickEncoder(graph);
            }
            case 4: {
                return graph.toOctetStringForm();
            }
            case 5: {
                return graph;
            }
            case 6: {
                return graph.toAlternateForm();
            }
            default: {
                return super.pickEncoder(graph);
            }
        }
    }

    @Override
    public final Primitive createDecoder(OctetString codec) {
        // Kinds 0 to 3 build a new value from the octet string's contents, kind 4 returns the
        // octet string itself, and every other kind, including 5 and 6, goes to the base.
        switch(this.kind) {
            case 0: {
                return ByteArrayPrimitive.fromBytes(codec.contents);
            }
            case 1: {
                byte[] data = codec.contents;
                return new EncodedValue(data);
            }
            case 2: {
                byte[] data = codec.contents;
                return new EncodedString(data);
            }
            case 3: {
                byte[] data = codec.contents;
                IdentifierKey key = new IdentifierKey(data);
                // An identifier with the same bytes is reused from the shared cache; a new one is
                // constructed only on a cache miss.
                ObjectIdentifier cached = (ObjectIdentifier) ObjectIdentifier.cache.get(key);
                return cached == null ? new ObjectIdentifier(data, false) : cached;
            }
            case 4: {
                return codec;
            }
            default: {
                return super.createDecoder(codec);
            }
        }
    }
}
