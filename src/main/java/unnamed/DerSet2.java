/*
 * DER form of a set whose content length is cached in cachedSize, where a negative value means not
 * yet computed. encodedLength sums each element's canonical encoding, computeLength wraps that
 * sum, and writeTo emits the identifier, the length and then each canonical element to the DER
 * stream.
 */
package unnamed;

import java.io.IOException;

public final class DerSet2 extends DerSet
{
    public int cachedSize;

    public DerSet2(final boolean b, final EncodableElement[] array) {
        super(b, array);
    }

    public final int encodedLength() {
        int cachedSize;
        // The sum is stored once computed, so computeLength and writeTo reuse it afterwards.
        if ((cachedSize = this.cachedSize) < 0) {
            cachedSize = 0;
            for (final EncodableElement element : this.elements) {
                cachedSize += element.toPrimitive().toCanonical().computeLength(true);
            }
            this.cachedSize = cachedSize;
        }
        return cachedSize;
    }

    @Override
    public final int computeLength(final boolean b) {
        return CanvasState.lengthOf(this.encodedLength(), b);
    }

    @Override
    public final EncodedPrimitive toCanonical() {
        // A set already marked sorted is its own canonical form; otherwise the parent builds one.
        if (this.sorted) {
            return this;
        }
        return super.toCanonical();
    }

    @Override
    public final EncodedPrimitive toDLObject() {
        return this;
    }

    @Override
    public final void writeTo(CanvasState m, final boolean b) throws IOException {
        m.writeIdentifier(49, b);
        final AcceptingVisitor m2 = m.derStream();
        final EncodableElement[] elements = this.elements;
        final int length = elements.length;
        final int cachedSize = this.cachedSize;
        int n = 0;
        // With no cached length and at most 16 elements, each canonical form is built once and
        // kept in array for both the sum and the write; otherwise each element is converted again
        // while writing.
        if (cachedSize < 0 && length <= 16) {
            final EncodedPrimitive[] array = new EncodedPrimitive[length];
            int cachedSize2 = 0;
            for (int i = 0; i < length; ++i) {
                final EncodedPrimitive primitive = elements[i].toPrimitive().toCanonical();
                array[i] = primitive;
                cachedSize2 += primitive.computeLength(true);
            }
            this.cachedSize = cachedSize2;
            // The length precedes the contents, so the full sum is needed before any element is
            // written.
            m.writeLength(cachedSize2);
            while (n < length) {
                array[n].writeTo(m2, true);
                ++n;
            }
        }
        else {
            m.writeLength(this.encodedLength());
            while (n < length) {
                elements[n].toPrimitive().toCanonical().writeTo(m2, true);
                ++n;
            }
        }
    }
}
