/*
 * Writes a pair of values and lets IOException propagate to the caller.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter3 {
    void write(final Object p0, final Object p1) throws IOException;
}
