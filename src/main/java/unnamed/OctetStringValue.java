/*
 * ASN.1 primitive that holds a byte array and encodes it unconstructed under tag number 19.
 * writeTo and lengthOf both pass the flag z and the bytes, or their count, to CanvasState helpers.
 * toString renders the bytes with ByteStrings.decode. The constructor keeps the caller's array, so
 * later changes to that array change this value.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends Asn1Primitive {
    public final byte[] bytes;

    public OctetStringValue(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override // unnamed.Asn1Primitive
    public final boolean isConstructed() {
        return false;
    }

    @Override // unnamed.Asn1Primitive
    public final void writeTo(CanvasState canvasState, boolean z) throws IOException {
        canvasState.writeTagged(19, z, this.bytes);
    }

    @Override // unnamed.Asn1Primitive
    public final int lengthOf(boolean z) {
        return CanvasState.taggedLength(this.bytes.length, z);
    }

    @Override // unnamed.Asn1Primitive
    public final boolean sameAs(Asn1Primitive other) {
        // Equality is by content, so two instances whose arrays hold equal bytes match even when
        // the arrays are distinct objects.
        if (!(other instanceof OctetStringValue)) {
            return false;
        }
        OctetStringValue that = (OctetStringValue) other;
        return Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils3.hash(this.bytes);
    }

    @Override
    public final String toString() {
        return ByteStrings.decode(this.bytes);
    }
}
