/*
 * A padding token for a SpaceKind. The second base argument is 2 for ZERO and 1 for any other
 * kind, and the third is the Integer 2 only for SPACE, otherwise null. Equality and hash code
 * depend only on the kind, so two tokens of the same kind are equal.
 */
package unnamed;

public final class ZeroSpaceToken extends TypedToken {
    public final SpaceKind e;

    public ZeroSpaceToken(SpaceKind kind) {
        super(TokenKind.PADDING, kind == SpaceKind.ZERO ? 2 : 1, kind == SpaceKind.SPACE ? Integer.valueOf(2) : null);
        this.e = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof ZeroSpaceToken) {
            return this.e == ((ZeroSpaceToken)other).e;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.e.hashCode();
    }
}
