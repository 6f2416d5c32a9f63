package unnamed;

public final class ProtobufTagImpl implements ProtoTag {
    public final byte tag;

    public ProtobufTagImpl(int tag) {
        this.tag = (byte) tag;
    }

    @Override
    public final Class annotationType() {
        return ProtoTag.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProtoTag)) {
            return false;
        } else {
            ProtoTag obj = (ProtoTag) other;
            return this.tag == obj.tag() && IntEncodingMode.DEFAULT.equals(obj.intEncoding());
        }
    }

    @Override
    public final int hashCode() {
        return (IntEncodingMode.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    @Override
    public final IntEncodingMode intEncoding() {
        return IntEncodingMode.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncodingMode.DEFAULT + ")";
    }
}
