/*
 * Reads shorts, ints and byte runs from a source, and skips ahead.
 */
package unnamed;

public interface ByteReader {
    short readShort() throws ParseException2;

    int readInt2() throws ParseException2;

    int readBytes(int i, byte[] bArr) throws ParseException2;

    long skip(long j);
}
