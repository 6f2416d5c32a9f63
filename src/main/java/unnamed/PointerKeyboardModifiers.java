/*
 * Value wrapper around one packed int: equality, hash code and the string form all depend on
 * packedValue alone, so two instances with the same int are interchangeable.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PointerKeyboardModifiers && this.packedValue == ((PointerKeyboardModifiers)other).packedValue) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.packedValue;
    }

    @Override
    public final String toString() {
        // Example: packedValue 5 prints as PointerKeyboardModifiers(packedValue=5).
        StringBuilder builder = new StringBuilder("PointerKeyboardModifiers(packedValue=");
        builder.append(this.packedValue);
        builder.append(')');
        return builder.toString();
    }
}
