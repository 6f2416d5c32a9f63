/*
 * Reads ints and longs; readInt2 alone signals failure through ParseException2 rather than
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryReader {
    int readInt2() throws ParseException2;

    long readLong() throws IOException;

    int readInt() throws IOException;
}
