/*
 * Fills the growable element array inherited from ArrayBuilderBase with one object or many at a
 * time, then passes the array and count to CollectionBuilderSource.fromArray as a
 * FrozenCollection.
 */
package unnamed;

public final class ObjectArrayWriter extends ArrayBuilderBase {
    public ObjectArrayWriter(int i) {
        super(i);
    }

    @Override
    public final ElementBuilder add(Object obj) {
        append(obj);
        return this;
    }

    public final void addAll(Object... items) {
        int length = items.length;
        UiHelpers.requireNonNullElements(length, items);
        // Growing first lets arraycopy write length items starting at size.
        ensureCapacity(length);
        System.arraycopy(items, 0, this.elements, this.size, length);
        this.size += length;
    }

    public final FrozenCollection buildArray() {
        this.built = true;
        Object[] array = this.elements;
        return CollectionBuilderSource.fromArray(this.size, array);
    }
}
