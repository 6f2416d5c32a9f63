/*
 * Exposes a node's read-only setting as a BooleanFlag: b0() casts the delegate to ModifierNode and
 * returns its data.readOnly. DEFAULT_META is one shared FlagMeta.
 */
package unnamed;

public final class ReadOnlyFlagAdapter implements BooleanFlag {
    public static final FlagMeta DEFAULT_META = new FlagMeta((byte) 18);

    public final GlobalPositionAwareNode delegate;

    public ReadOnlyFlagAdapter(GlobalPositionAwareNode delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.BooleanFlag
    public final boolean b0() {
        return ((ModifierNode) this.delegate).data.readOnly;
    }
}
