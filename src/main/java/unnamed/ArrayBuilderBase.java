package unnamed;

/** Grows a primitive array while elements are added; copyValues returns the filled part. */
public abstract class ArrayBuilderBase {
    public abstract Object copyValues();

    public abstract void ensureCapacity(int newCapacity);

    public abstract int getSize();
}
