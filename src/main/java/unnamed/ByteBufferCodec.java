/*
 * Writes a ByteBuffer as base64 binary through Jackson, using one of two paths. A heap buffer with
 * an accessible array is written straight from that array, while any other buffer is streamed from
 * a read-only duplicate. Checked exceptions from the generator are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import com.fasterxml.jackson.core.Base64Variants;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.util.ByteBufferBackedInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferCodec extends TypedValueSerializer<ByteBuffer>
{
    public ByteBufferCodec(Class type)
    {
        super(type);
    }

    @Override
    public final void serialize(ByteBuffer value, JsonGenerator gen, SerializerProvider provider)
    {
        try {
            ByteBuffer buffer = (ByteBuffer) value;
            // First: is it backed by an array? If so, can use the array() directly:
            if (buffer.hasArray()) {
                // Array path: writes the bytes from position to limit. Example: arrayOffset 4,
                // position 2, limit 10 gives offset 6 and length 8. The buffer's own position is
                // left as it was.
                int ptr = buffer.position();
                byte[] copyBuffer = buffer.array();
                int offset = buffer.arrayOffset() + ptr;
                int len = buffer.limit() - ptr;
                gen.writeBinary(Base64Variants.getDefaultVariant(), copyBuffer, offset, len);
                return;
            }
            // The read-only duplicate has its own position, so rewinding it and reading it through
            // the stream never moves the caller's buffer.
            ByteBuffer duplicate = buffer.asReadOnlyBuffer();
            if (duplicate.position() > 0)
            {
                ((Buffer) duplicate).rewind();
            }
            // otherwise need to copy piecemeal via input stream:
            ByteBufferBackedInputStream in = new ByteBufferBackedInputStream(duplicate);
            // After the rewind, remaining equals the duplicate's limit, so this path writes from
            // index 0 up to the limit.
            int remaining = duplicate.remaining();
            gen.writeBinary(Base64Variants.getDefaultVariant(), in, remaining);
            in.close();
        } catch (Throwable thrown) {
            // Wrapping the call in a return of sneakyThrow lets the compiler accept the throw, but
            // the exception actually thrown is the original one.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
