package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Presents the octet contents of consecutive octet-string objects from the source as one
 * continuous stream. The stream ends when the source yields no further object.
 */
public final class ObjectChainInputStream extends InputStream
{
    public final Holder source;
    public boolean hasMoreObjects;
    public InputStream current;
    
    public ObjectChainInputStream(final Holder source) {
        super();
        this.hasMoreObjects = true;
        this.source = source;
    }
    
    /**
     * A negative tag means end of input and gives null. Any object that is not an octet string
     * goes to ParseErrors.unexpectedType, and null is returned only if that call returns.
     */
    public final OctetStringParser nextObject() throws IOException {
        final Holder source = this.source;
        final int tag = ((TagReader)source.input).read();
        final EncodableObject tlv;
        if (tag < 0) {
            tlv = null;
        }
        else {
            tlv = source.parseObject(tag);
        }
        if (tlv == null) {
            return null;
        }
        if (tlv instanceof OctetStringParser) {
            return (OctetStringParser)tlv;
        }
        ParseErrors.unexpectedType(tlv.getClass(), "unknown object encountered: ");
        return null;
    }
    
    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        int i = 0;
        // hasMoreObjects only guards the first fetch. Later objects are pulled in the loop, and
        // once the chain ends every read returns -1.
        if (this.current == null) {
            if (!this.hasMoreObjects) {
                return -1;
            }
            final OctetStringParser nextObject = this.nextObject();
            if (nextObject == null) {
                return -1;
            }
            this.hasMoreObjects = false;
            this.current = nextObject.getOctetStream();
        }
        while (true) {
            // Keeps filling until len bytes arrive, moving on to the next object whenever the
            // current stream ends. A len of 0 returns 0.
            final int read = this.current.read(b, off + i, len - i);
            if (read >= 0) {
                i += read;
                if (i == len) {
                    return i;
                }
                continue;
            }
            final OctetStringParser nextObject2 = this.nextObject();
            if (nextObject2 == null) {
                this.current = null;
                // Returns the bytes gathered so far. It gives -1 only when this call read nothing.
                if (i < 1) {
                    return -1;
                }
                return i;
            }
            this.current = nextObject2.getOctetStream();
        }
    }
    
    @Override
    public int read() throws IOException {
        if (this.current == null) {
            if (!this.hasMoreObjects) {
                return -1;
            }
            final OctetStringParser nextObject = this.nextObject();
            if (nextObject == null) {
                return -1;
            }
            this.hasMoreObjects = false;
            this.current = nextObject.getOctetStream();
        }
        while (true) {
            // An empty octet string is skipped, so its -1 moves on to the next object instead of
            // ending the stream.
            final int read = this.current.read();
            if (read >= 0) {
                return read;
            }
            final OctetStringParser nextObject2 = this.nextObject();
            if (nextObject2 == null) {
                this.current = null;
                return -1;
            }
            this.current = nextObject2.getOctetStream();
        }
    }
}
