/*
 * Runtime implementation of the Protobuf annotation that carries a field tag and the DEFAULT int
 * encoding, usable where encoder code expects an annotation instance. Equality accepts any
 * Protobuf annotation, real or constructed, that has the same tag and DEFAULT encoding.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ProtobufTagImpl implements Protobuf {
    public final byte tag;

    public ProtobufTagImpl(int tag) {
        // Stored as a byte, so tag() returns the value narrowed to -128..127.
        this.tag = (byte) tag;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Protobuf)) {
            return false;
        } else {
            Protobuf obj = (Protobuf) other;
            return this.tag == obj.tag() && IntEncoding.DEFAULT.equals(obj.intEncoding());
        }
    }

    @Override
    public final int hashCode() {
        // Combines the encoding's hash and the tag with fixed constants, so instances with equal
        // tags hash alike.
        return (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
