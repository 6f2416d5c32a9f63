/*
 * Declares one suspending operation over an input stream and an output stream, which subclasses
 * supply.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream

abstract class SocketRelay {
    abstract suspend fun pipe(input: InputStream, output: OutputStream)
}
