/*
 * Turns the stored fields into a tree of nested sequence nodes. The outer sequence holds the
 * header, or the fallback when the header is null, then the footer, then a sequence of octet nodes
 * for the keys, one for the values and a one-element sequence for the salt. With two keys and
 * three values, the outer sequence gets five children whose inner sequences hold 2, 3 and 1 octet
 * nodes.
 */
package unnamed;

public final class PayloadBuilder extends AbstractEncodable {
    public byte[] salt;
    public byte[][] values;
    public byte[][] keys;
    public AltFieldNode fallback;
    public FieldNode footer;
    public FieldNode header;

    @Override
    public final PrimitiveNode getPayload() {
        FormatCollector outerCollector = new FormatCollector((byte) 0);

        PrimitiveNode headerReg = this.header;
        outerCollector.add(headerReg == null ? this.fallback : headerReg);

        outerCollector.add(this.footer);

        FormatCollector keysCollector = new FormatCollector((byte) 0);
        int keyIdx = 0;
        // Each loop is an index walk over its array that exits by building the sequence; an empty
        // array gives an empty sequence, and a null array throws NullPointerException at length.
        do {
            byte[][] keyArrays = this.keys;
            if (keyIdx < keyArrays.length) {
                keysCollector.add(new OctetNode(keyArrays[keyIdx]));
                keyIdx++;
            } else {
                SequenceNode keysField = new SequenceNode(keysCollector, (byte) 0);
                keysField.cachedLength = -1;
                outerCollector.add(keysField);

                FormatCollector valuesCollector = new FormatCollector((byte) 0);
                int valIdx = 0;
                do {
                    byte[][] valueArrays = this.values;
                    if (valIdx < valueArrays.length) {
                        valuesCollector.add(new OctetNode(valueArrays[valIdx]));
                        valIdx++;
                    } else {
                        SequenceNode valuesField = new SequenceNode(valuesCollector, (byte) 0);
                        valuesField.cachedLength = -1;
                        outerCollector.add(valuesField);

                        FormatCollector saltCollector = new FormatCollector((byte) 0);
                        saltCollector.add(new OctetNode(this.salt));
                        SequenceNode saltField = new SequenceNode(saltCollector, (byte) 0);
                        saltField.cachedLength = -1;
                        outerCollector.add(saltField);

                        SequenceNode payload = new SequenceNode(outerCollector, (byte) 0);
                        payload.cachedLength = -1;
                        return payload;
                    }
                } while (true);
            }
        } while (true);
    }
}
