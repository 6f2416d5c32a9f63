/*
 * Pairs EdKeyBytes with a type byte; the cast keeps the int's low 8 bits, so 300 becomes 44.
 */
package unnamed;

public final class TaggedValue {
    public final byte type;
    public final EdKeyBytes value;

    public TaggedValue(int i, EdKeyBytes edKeyBytes) {
        this.type = (byte) i;
        this.value = edKeyBytes;
    }
}
