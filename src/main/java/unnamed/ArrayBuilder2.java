/*
 * Array builder that can append a whole RegularImmutableList at once, and that wraps its backing
 * array and size into a RegularImmutableList on build.
 */
package unnamed;

public final class ArrayBuilder2 extends ArrayBuilder {
    public ArrayBuilder2(int i) {
        super(i);
    }

    public final void addAll(RegularImmutableList list) {
        if (list != null) {
            ensureRoom(list.size());
            Object[] objArr = this.elements;

            int i = this.size;
            // copyIntoArray writes from the current size onward and returns the new end index.
            int i2 = list.copyIntoArray(i, objArr);
            this.size = i2;
            return;
        }

        ObjectPool iterator = list.listIterator(0);
        while (iterator.hasNext()) {
            add(iterator.next());
        }
    }

    public final RegularImmutableList build() {
        this.copyOnWrite = true;
        Object[] objArr = this.elements;
        return ObjectPoolRegistry.asList(this.size, objArr);
    }
}
