/*
 * Reads the contents of consecutive ASN.1 octet strings from a stream parser as one continuous
 * byte stream. When the current octet string's stream is exhausted, a read opens the next one, and
 * the stream ends when the parser yields no more objects. hasMoreObjects only guards the first
 * lookup; after that, a null current means the chain is finished.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetStringParser;
import org.bouncycastle.asn1.ASN1StreamParser;

public final class ObjectChainInputStream extends InputStream
{
    public final ASN1StreamParser source;
    public boolean hasMoreObjects;
    public InputStream current;
    
    public ObjectChainInputStream(final ASN1StreamParser source) {
        super();
        this.hasMoreObjects = true;
        this.source = source;
    }
    
    /**
     * A negative tag means end of input and gives null. Any object that is not an octet string
     * throws an IOException naming its class.
     */
    public final ASN1OctetStringParser nextObject() throws IOException {
        final ASN1StreamParser source = this.source;
        final ASN1Encodable tlv = source.readObject();
        if (tlv == null) {
            return null;
        }
        if (tlv instanceof ASN1OctetStringParser) {
            return (ASN1OctetStringParser)tlv;
        }
        throw new IOException("unknown object encountered: " + tlv.getClass());
    }
    
    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        // Fills b from off with up to len bytes, crossing object boundaries. With two objects of 3
        // and 4 bytes and len 10, it reads 3, moves to the next object, reads 4 and returns 7 once
        // the parser is empty; the next call then returns -1. A len of 0 returns 0 once the first
        // object is open.
        int i = 0;
        if (this.current == null) {
            if (!this.hasMoreObjects) {
                return -1;
            }
            final ASN1OctetStringParser nextObject = this.nextObject();
            if (nextObject == null) {
                return -1;
            }
            // Cleared after the first object, so later calls rely on current alone.
            this.hasMoreObjects = false;
            this.current = nextObject.getOctetStream();
        }
        while (true) {
            // The loop keeps reading until len bytes are gathered or the parser runs out of
            // objects.
            final int read = this.current.read(b, off + i, len - i);
            if (read >= 0) {
                i += read;
                if (i == len) {
                    return i;
                }
                continue;
            }
            final ASN1OctetStringParser nextObject2 = this.nextObject();
            if (nextObject2 == null) {
                // Dropping current makes every later call return -1 without touching the parser.
                this.current = null;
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
            final ASN1OctetStringParser nextObject = this.nextObject();
            if (nextObject == null) {
                return -1;
            }
            this.hasMoreObjects = false;
            this.current = nextObject.getOctetStream();
        }
        while (true) {
            // Loops past empty octet strings until one yields a byte or the parser runs out.
            final int read = this.current.read();
            if (read >= 0) {
                return read;
            }
            final ASN1OctetStringParser nextObject2 = this.nextObject();
            if (nextObject2 == null) {
                this.current = null;
                return -1;
            }
            this.current = nextObject2.getOctetStream();
        }
    }
}
