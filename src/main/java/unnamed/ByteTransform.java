/*
 * Contract that produces a byte array from a source array and two int arguments.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] paramArrayOfByte, int paramInt1, int paramInt2);
}
