/*
 * Builder over a KeyDataProto message: each setter calls ensureMutable before writing its field
 * into the wrapped message.
 */
package unnamed;

public final class KeyDataBuilder extends BaseMessageBuilder {
    public final void setData(ByteSequence value) {
        ensureMutable();
        KeyDataProto.setData((KeyDataProto) this.message, value);
    }

    public final void setValue(int value) {
        ensureMutable();
        KeyDataProto.setValue((KeyDataProto) this.message, value);
    }

    public KeyDataBuilder(KeyDataOrBuilder key) {
        super(key);
    }
}
