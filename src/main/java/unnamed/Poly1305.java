/*
 * Computes the Poly1305 authenticator over bytes fed in 16-byte blocks, holding values as 26-bit
 * limbs in ints. init clamps the first key half into r, precomputes 5·r and stores the second half
 * as the pad. update buffers input and calls processBlock, which adds each block to h and
 * multiplies by r, partially reduced modulo 2^130 − 5.
 */
package unnamed;

import org.bouncycastle.util.Pack;
import unnamed.crypto.DataHolder;

public final class Poly1305 {

    public final byte[] buffer = new byte[16];
    public int bufferLength = 0;

    public int h0;
    public int h1;
    public int h2;
    public int h3;
    public int h4;
    public int pad0;
    public int pad1;
    public int pad2;
    public int pad3;
    public int r0;
    public int r1;
    public int r2;
    public int r3;
    public int r4;
    public int s1;
    public int s2;
    public int s3;
    public int s4;

    // only the first operand is widened as unsigned
    public static final long unsignedMultiply(int a, int b) {
        long unsignedA = (long) a & 0xFFFFFFFFL;
        return unsignedA * b;
    }

    public final void init(DataHolder key) {
        byte[] k = (byte[]) key.value;
        // A key of any other length only logs an error, and every field keeps its previous value.
        if (k.length != 32) {
            Logger3.error("Poly1305 key must be 256 bits.");
            return;
        }

        // r = clamp(k[0:15])
        int t0 = Pack.littleEndianToInt(k, 0);
        int t1 = Pack.littleEndianToInt(k, 4);
        int t2 = Pack.littleEndianToInt(k, 8);
        int t3 = Pack.littleEndianToInt(k, 12);

        // Each mask keeps 26 bits of r and also zeroes the bits the clamping rule clears, so r4
        // keeps only 20 bits.
        r0 = t0 & 0x03FFFFFF;
        r1 = ((t0 >>> 26) | (t1 << 6)) & 0x03FFFF03;
        r2 = ((t1 >>> 20) | (t2 << 12)) & 0x03FFC0FF;
        r3 = ((t2 >>> 14) | (t3 << 18)) & 0x03F03FFF;
        r4 = (t3 >>> 8) & 0x000FFFFF;

        // Limb products that pass 2^130 wrap back times 5, because 2^130 equals 5 modulo the
        // prime; precomputing 5·r makes that fold a plain multiply.
        s1 = r1 * 5;
        s2 = r2 * 5;
        s3 = r3 * 5;
        s4 = r4 * 5;

        // pad = k[16:31]
        pad0 = Pack.littleEndianToInt(k, 16);
        pad1 = Pack.littleEndianToInt(k, 20);
        pad2 = Pack.littleEndianToInt(k, 24);
        pad3 = Pack.littleEndianToInt(k, 28);

        bufferLength = 0;
        h0 = h1 = h2 = h3 = h4 = 0;
    }

    public final void processBlock() {
        // A short final block gets a single 1 byte after its data and zeros after that; for
        // example, 5 bytes put the 1 at index 5.
        if (bufferLength < 16) {
            buffer[bufferLength] = 1;
            for (int i = bufferLength + 1; i < 16; i++) {
                buffer[i] = 0;
            }
        }

        long m0 = Pack.littleEndianToInt(buffer, 0);
        long m1 = Pack.littleEndianToInt(buffer, 4) & 0xFFFFFFFFL;
        long m2 = Pack.littleEndianToInt(buffer, 8) & 0xFFFFFFFFL;
        long m3 = Pack.littleEndianToInt(buffer, 12) & 0xFFFFFFFFL;
        
        // The 128-bit block is cut into limbs at bits 26, 52, 78 and 104, so h4 receives the top
        // 24 bits.
        h0 += (int) (m0 & 0x03FFFFFF);
        h1 += (int) ((((m1 << 32) | (m0 & 0xFFFFFFFFL)) >>> 26) & 0x03FFFFFF);
        h2 += (int) ((((m2 << 32) | m1) >>> 20) & 0x03FFFFFF);
        h3 += (int) ((((m3 << 32) | m2) >>> 14) & 0x03FFFFFF);
        h4 += (int) (m3 >>> 8);

        if (bufferLength == 16) {
            h4 += (1 << 24); // full 16-byte blocks carry the 2^128 bit
        }

        // h = h * r
        long u0 = unsignedMultiply(h0, r0) + unsignedMultiply(h1, s4) + unsignedMultiply(h2, s3) + unsignedMultiply(h3, s2) + unsignedMultiply(h4, s1);
        long u1 = unsignedMultiply(h0, r1) + unsignedMultiply(h1, r0) + unsignedMultiply(h2, s4) + unsignedMultiply(h3, s3) + unsignedMultiply(h4, s2);
        long u2 = unsignedMultiply(h0, r2) + unsignedMultiply(h1, r1) + unsignedMultiply(h2, r0) + unsignedMultiply(h3, s4) + unsignedMultiply(h4, s3);
        long u3 = unsignedMultiply(h0, r3) + unsignedMultiply(h1, r2) + unsignedMultiply(h2, r1) + unsignedMultiply(h3, r0) + unsignedMultiply(h4, s4);
        long u4 = unsignedMultiply(h0, r4) + unsignedMultiply(h1, r3) + unsignedMultiply(h2, r2) + unsignedMultiply(h3, r1) + unsignedMultiply(h4, r0);

        // Each carry moves the bits above 26 up one limb. The carry out of u4 is multiplied by 5
        // and goes back into h0, whose own carry then goes into h1.
        u1 += (u0 >>> 26);
        u2 += (u1 >>> 26);
        h2 = (int) u2 & 0x03FFFFFF;
        u3 += (u2 >>> 26);
        h3 = (int) u3 & 0x03FFFFFF;
        u4 += (u3 >>> 26);
        h4 = (int) u4 & 0x03FFFFFF;
        h0 = (int) u0 & 0x03FFFFFF;
        h0 += (int) (u4 >>> 26) * 5;
        h1 = (int) u1 & 0x03FFFFFF;
        h1 += (h0 >>> 26);
        h0 = h0 & 0x03FFFFFF;
    }

    public final void update(byte[] input, int offset, int length) {
        int i = 0;
        // A block is processed only when the buffer is full and more bytes remain, and the counter
        // is reset here rather than in processBlock. Example: 20 bytes into an empty buffer fill
        // 16, process them, and leave 4 buffered.
        while (length > i) {
            if (bufferLength == 16) {
                processBlock();
                bufferLength = 0;
            }
            int toCopy = Math.min(length - i, 16 - bufferLength);
            System.arraycopy(input, i + offset, buffer, bufferLength, toCopy);
            i += toCopy;
            bufferLength += toCopy;
        }
    }
}
