/*
 * Holds a whole byte array as a fyn sequence whose length i() is the array length and whose start
 * is offset(), which returns 0 here. Hashing, slicing, decoding, writing and rangeEquals add
 * offset() to their positions, while a, c and j index the array directly. equals checks identity,
 * type and size, then the cached d values, then the bytes.
 */
package unnamed;

import java.nio.charset.Charset;

public class ByteArrayLiteral extends fyn {
    public final byte[] bytes;

    public ByteArrayLiteral(byte[] bytes) {
        // getClass() on the argument throws NullPointerException for a null array, so construction
        // fails at once.
        bytes.getClass();
        this.bytes = bytes;
    }

    public int offset() {
        return 0;
    }

    @Override
    public byte a(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean equals(Object obj) {
        boolean rangeEquals;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof fyn)) {
            return false;
        }
        if (i() != ((fyn) obj).i()) {
            return false;
        }
        // Two empty sequences are equal without any bytes being read.
        if (i() == 0) {
            return true;
        }
        if (obj instanceof ByteArrayLiteral) {
            ByteArrayLiteral other = (ByteArrayLiteral) obj;
            // When both d values are nonzero and differ the objects are unequal without a byte
            // scan; if either is zero the bytes are compared.
            int h1 = this.d;
            int h2 = other.d;
            if (h1 != 0) {
                if (h2 != 0) {
                    if (h1 != h2) {
                        return false;
                    }
                }
            }
            rangeEquals = rangeEquals(other, 0, i());
        } else {
            // For any other fyn the check is handed to that object's own equals with this as
            // argument.
            rangeEquals = obj.equals(this);
        }
        return rangeEquals;
    }

    /**
     * Compares the first length bytes of this, from offset(), with length bytes of literal
     * starting at its offset() plus offset; both bounds are checked against literal's size first,
     * and when one fails Logger3 is called and false is returned.
     */
    public final boolean rangeEquals(ByteArrayLiteral literal, int offset, int length) {
        if (length <= literal.i()) {
            if (offset + length <= literal.i()) {
                byte[] bytes = this.bytes;
                byte[] otherBytes = literal.bytes;
                int thisOffset = offset();
                int thisEnd = thisOffset + length;
                int otherOffset = literal.offset() + offset;
                for (int pos = thisOffset; pos < thisEnd; pos++) {
                    if (bytes[pos] != otherBytes[otherOffset]) {
                        return false;
                    }
                    otherOffset++;
                }
                return true;
            }
            Logger3.m(literal.i(), StringBuilderFactory.j(offset, length, "Ran off end of other: ", ", ", ", "));
            return false;
        }
        Logger3.e(length, i());
        return false;
    }

    @Override
    public byte c(int index) {
        return bytes[index];
    }

    @Override
    public int i() {
        return bytes.length;
    }

    @Override
    public void j(int originalOffset, int targetOffset, int numberToCopy, byte[] target) {
        System.arraycopy(bytes, originalOffset, target, targetOffset, numberToCopy);
    }

    @Override
    public final int p(int h, int offset, int length) {
        int h1 = h;
        int start = offset() + offset;
        int end = start + length;
        Charset charset = z2o.a;
        for (int i = start; i < end; i++) {
            int b = bytes[i];
            h1 = (h1 * 31) + b;
        }
        return h1;
    }

    /**
     * Passes a caller-supplied state to n3o.b over the absolute range, so results for consecutive
     * ranges can be chained; x runs the same routine from state 0 over the whole content and tests
     * for 0.
     */
    @Override
    public final int q(int state, int offset, int length) {
        int start = offset() + offset;
        byte[] bytes = this.bytes;
        return n3o.b(state, start, start + length, bytes);
    }

    @Override
    public final fyn s(int begin, int end) {
        // fyn.z turns begin and end into a length checked against i(); an empty range returns the
        // shared fyn.e, otherwise an lxn over this array starting at offset()+begin.
        int length = fyn.z(begin, end, i());
        if (length == 0) {
            return fyn.e;
        } else {
            byte[] bytes = this.bytes;
            return new lxn(bytes, offset() + begin, length);
        }
    }

    @Override
    public final String v(Charset charset) {
        int start = offset();
        int len = i();
        byte[] bytes = this.bytes;
        return new String(bytes, start, len, charset);
    }

    @Override
    public final void w(wyn output) {
        int start = offset();
        int len = i();
        output.d(bytes, start, len);
    }

    @Override
    public final boolean x() {
        int start = offset();
        int end = start + i();
        byte[] bytes = this.bytes;
        return n3o.b(0, start, end, bytes) == 0;
    }


}
