package unnamed;

/**
 * A flag marked by a byte tag (ByteFlag).
 */
public abstract class FlagBase {
    public final byte tag;

    public FlagBase(byte tag) {
        this.tag = tag;
    }
}
