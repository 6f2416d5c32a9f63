/*
 * signalEndOfInput never returns normally; it always throws EOFException.
 */
package unnamed;

import java.io.EOFException;

public final class Renderer {
    public static void signalEndOfInput() throws EOFException {
        throw new EOFException();
    }
}
