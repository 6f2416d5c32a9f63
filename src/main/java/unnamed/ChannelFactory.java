/*
 * Holder built with tag 4. For kind 0, createKind returns an ArrayKey; for any other kind it
 * returns a DefaultKey. Both are built around this factory.
 */
package unnamed;

public final class ChannelFactory extends TaggedHolder {
    public final byte kind;

    public ChannelFactory(byte kind) {
        super((byte) 4);
        this.kind = kind;
    }

    public final PoolItem createKind() {
        switch (kind) {
            case 0:
                return new ArrayKey(this);
            default:
                return new DefaultKey(this);
        }
    }
}
