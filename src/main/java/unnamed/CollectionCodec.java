package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Decodes a collection by asking the reader for element indices until it returns -1. Subclasses
 * fill in each element.
 */
public abstract class CollectionCodec
        implements dp9 {

    public abstract void readElement(
            vn3 reader,
            int index,
            Object list);

    @Override
    public Object b(
            nx4 valueReader) {
        return readCollection(valueReader);
    }

    public Object newContainer() {
        return new ArrayList<>();
    }

    public int sizeOfList(
            Object container) {
        final var list =
                (ArrayList) container;
        return list.size();
    }

    public Iterator iteratorOf(
            Object container) {
        final var collection =
                (Collection) container;
        return collection.iterator();
    }

    public int sizeOfCollection(
            Object container) {
        final var collection =
                (Collection) container;
        return collection.size();
    }

    public final Object readCollection(
            final nx4 valueReader) {
        final var fieldDesc =
                a();
        final var reader =
                valueReader.k(fieldDesc);

        final var container =
                newContainer();

        // A fresh default ArrayList has size 0, so indices pass through unchanged. A prefilled
        // container from an overridden newContainer offsets every index by its size.
        final var size =
                sizeOfList(container);

        while (true) {
            final var index =
                    reader.u(a());
            if (index == -1) {
                break;
            }

            this.readElement(
                    reader,
                    index + size,
                    container);
        }

        // Ends the structure opened by k with the same descriptor. It runs only after the -1
        // index.
        reader.h(a());

        return finishList(container);
    }

    /**
     * Throws ClassCastException if newContainer is overridden to return something other than an
     * ArrayList unless this is overridden too. The same applies to sizeOfList.
     */
    public Object finishList(
            Object container) {
        return (ArrayList) container;
    }
}
