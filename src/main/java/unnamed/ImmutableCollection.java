package unnamed;

// Stand-in for the copied array-backed read-only list base that ImmutableObjectList extends.
public abstract class ImmutableCollection extends java.util.AbstractList {
    public ImmutableCollection(byte kind) {
    }

    public abstract int copyInto(Object[] dst);

    public abstract int getEnd();

    public abstract int getOffset();

    public abstract Object[] internalArray();
}
