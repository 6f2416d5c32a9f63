/*
 * A d47 whose h() returns the owner's N1 field, read again on every call.
 */
package unnamed;

public final class OwnerLongSource extends d47 {
    public final q6f owner;

    public OwnerLongSource(q6f owner, gxg delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final long h() {
        return this.owner.N1;
    }
}
