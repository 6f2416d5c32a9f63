package unnamed;

/** A key made of a fixed-length byte prefix; subclasses return the full bytes they were built from. */
public abstract class ByteKeyBase {
    public final byte[] prefix;

    public ByteKeyBase(byte[] prefix) {
        this.prefix = prefix;
    }

    public abstract byte[] getBytes();
}
