/*
 * Builds tree-shaped sequence payloads for an encoder. In each case getPayload assembles a
 * SequenceNode from the first and second fields. Kind 0 emits a pair made of an Element and a
 * Node, and the four-int constructor fills that pair with a field id and a parameter node. Kind 1
 * emits the number 0 followed by the two byte arrays. Each SequenceNode built here has
 * lengthMarker set to -1.
 */
package unnamed;

public final class KSequenceEncoder extends AbstractEncodable implements Encodable {
    public final byte kind;

    public Object first;
    public Object second;

    @Override
    public final Node getPayload() {
        // The pair is rebuilt on every call, so changes to first and second after construction
        // show up in later payloads.
        switch (kind) {
            case 0:
                FormatCollector elements = new FormatCollector((byte) 0, 2);
                elements.add((Element) first);
                elements.add((Node) second);
                SequenceNode node = new SequenceNode(elements, (byte) 0);
                node.lengthMarker = -1;
                return node;
            default:
                FormatCollector elements2 = new FormatCollector((byte) 0);
                elements2.add(new NumberValue(0L));
                elements2.add(new BytesValue((byte[]) first));
                elements2.add(new BytesValue((byte[]) second));
                SequenceNode node2 = new SequenceNode(elements2, (byte) 0);
                node2.lengthMarker = -1;
                return node2;
        }
    }

    /**
     * Leaves first and second null. For kind 0 they must be set before getPayload, which casts
     * them.
     */
    public KSequenceEncoder() {
        this.kind = (byte) 0;
    }

    public KSequenceEncoder(byte[] iv, byte[] ciphertext) {
        this.kind = (byte) 1;
        this.first = ArrayUtils3.copyOf(iv);
        this.second = ArrayUtils3.copyOf(ciphertext);
    }

    /**
     * Encodes an object id followed by its k values. k2 == 0 selects the single form, giving [id,
     * PREFIX_NULL, k1]. Otherwise k1 < k2 < k3 must hold and the three are nested: (id, 2, 3, 7)
     * gives [id, PREFIX_SEQUENCE, [2, 3, 7]], while (id, 3, 3, 7) is rejected.
     */
    public KSequenceEncoder(int encodedObjectId, int k1, int k2, int k3) {
        this.kind = (byte) 0;
        this.first = Encodable.FIELD_ID;
        FormatCollector elements = new FormatCollector((byte) 0, 3);
        elements.add(new NumberValue(encodedObjectId));
        if (k2 == 0) {
            if (k3 != 0) {
                Logger2.error("inconsistent k values");
                // After logging, throw null raises a NullPointerException, so a bad k combination
                // never produces an object.
                throw null;
            }
            elements.add(Encodable.PREFIX_NULL);
            elements.add(new NumberValue(k1));
        } else {
            if (k2 <= k1 || k3 <= k2) {
                Logger2.error("inconsistent k values");
                throw null;
            }
            elements.add(Encodable.PREFIX_SEQUENCE);
            FormatCollector inner = new FormatCollector((byte) 0, 3);
            inner.add(new NumberValue(k1));
            inner.add(new NumberValue(k2));
            inner.add(new NumberValue(k3));
            SequenceNode innerNode = new SequenceNode(inner, (byte) 0);
            innerNode.lengthMarker = -1;
            elements.add(innerNode);
        }
        SequenceNode node = new SequenceNode(elements, (byte) 0);
        node.lengthMarker = -1;
        this.second = node;
    }
}
