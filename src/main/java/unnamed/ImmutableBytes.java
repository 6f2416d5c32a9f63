/*
 * An abstract read-only byte sequence with size, indexed reads, copying and a public hash field.
 */
package unnamed;

public abstract class ImmutableBytes implements Iterable {
    public int hash;

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();

    public abstract void copyTo(int count, byte[] target);
}
