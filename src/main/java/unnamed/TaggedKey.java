/*
 * Pairs an int version with KeyMaterial and converts to and from a byte form: a 4-byte big-endian
 * version followed by the key material's encoding. parse accepts an existing instance, a
 * DataInputStream, a byte array or any other InputStream, and it reduces arrays and streams to the
 * DataInputStream case. equals and hashCode use both parts.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TaggedKey extends AbstractRequestHandler {
    public final KeyMaterial key;
    public final int version;

    public TaggedKey(int i, KeyMaterial keyMaterial) {
        this.version = i;
        this.key = keyMaterial;
    }

    public static TaggedKey parse(Object obj) throws IOException {
        if (obj instanceof TaggedKey) {
            return (TaggedKey) obj;
        }
        if (obj instanceof DataInputStream) {
            // The version is read with readInt (4 bytes, big-endian) before KeyMaterial.parse
            // reads from the same stream, so this field order must stay in step with getEncoded.
            return new TaggedKey(((DataInputStream) obj).readInt(), KeyMaterial.parse(obj));
        }
        if (obj instanceof byte[]) {
            InputStream dataInputStream = null;
            TaggedKey parse;
            try {
                // The wrapper stream is closed whether parsing returns or throws, and any
                // exception is rethrown unchanged.
                dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                parse = parse(dataInputStream);
            } catch (Throwable th) {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                throw th;
            }
            dataInputStream.close();
            return parse;
        } else if (!(obj instanceof InputStream)) {
            // Unsupported input types are logged and yield null rather than an exception.
            Logger3.log(BuilderFinisher.concatPrefix(obj, "cannot parse "));
            return null;
        } else {
            return parse(NetUtils.readAllBytes((InputStream) obj));
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TaggedKey.class != obj.getClass()) {
            return false;
        }
        TaggedKey taggedKey = (TaggedKey) obj;
        if (this.version != taggedKey.version) {
            return false;
        }
        return this.key.equals(taggedKey.key);
    }

    @Override // unnamed.AbstractRequestHandler
    public final byte[] getEncoded() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = this.version;
        // Example: version 1 is written as bytes 00 00 00 01, the order that
        // DataInputStream.readInt expects in parse.
        byteArrayOutputStream.write((byte) (i >>> 24));
        byteArrayOutputStream.write((byte) (i >>> 16));
        byteArrayOutputStream.write((byte) (i >>> 8));
        byteArrayOutputStream.write((byte) i);
        byte[] encoded = this.key.getEncoded();
        try {
            byteArrayOutputStream.write(encoded);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Allocator.report(e.getMessage(), e);
            return null;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds version times 31 to the key's hash, so both parts that equals compares feed the
        // hash.
        return this.key.hashCode() + (this.version * 31);
    }
}
