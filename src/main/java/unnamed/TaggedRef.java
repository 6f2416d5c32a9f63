/*
 * Pairs a RefTarget with a bit index under superclass tag 3.
 */
package unnamed;

public final class TaggedRef extends ScrollInterpolator {
    public final RefTarget ref;

    public TaggedRef(int bitIndex, RefTarget ref) {
        super((byte) 3, bitIndex);
        this.ref = ref;
    }
}
