/*
 * An OutputStream that passes each write, flush and close straight to the wrapped stream;
 * subclasses can override single calls.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

open class DelegatingOutputStream(private val out: OutputStream) : OutputStream() {
    override fun write(b: Int) = out.write(b)

    /**
     * Goes to out directly, not through the three-argument write, so overriding that one misses
     * these calls.
     */
    override fun write(b: ByteArray) = out.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

    @Throws(IOException::class)
    override fun flush() = out.flush()

    override fun close() = out.close()
}
