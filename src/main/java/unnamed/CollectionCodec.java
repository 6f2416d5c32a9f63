/*
 * Deserializes a list-shaped value with kotlinx.serialization. It opens the structure and passes
 * each element index the decoder yields to the subclass's readElement, together with a container.
 * It then closes the structure and returns what finishList gives back. The container hooks default
 * to an ArrayList, and the descriptor comes from the concrete subclass.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionCodec
        implements DeserializationStrategy {

    public abstract void readElement(
            CompositeDecoder reader,
            int index,
            Object list);

    @Override
    public Object deserialize(
            Decoder valueReader) {
        return readCollection(valueReader);
    }

    public Object newContainer() {
        return new ArrayList<>();
    }

    public int sizeOfList(
            Object container) {
        // This needs an ArrayList. A subclass whose newContainer returns another type must also
        // override this method and finishList.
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
            final Decoder valueReader) {
        final var fieldDesc =
                getDescriptor();
        final var reader =
                valueReader.beginStructure(fieldDesc);

        final var container =
                newContainer();

        // Indexes are shifted by the container's starting size, which is 0 for the default empty
        // ArrayList. A container prefilled with 2 items would turn decoder index 0 into 2.
        final var size =
                sizeOfList(container);

        while (true) {
            final var index =
                    reader.decodeElementIndex(getDescriptor());
            // -1 is CompositeDecoder.DECODE_DONE, which the decoder returns once no elements
            // remain.
            if (index == -1) {
                break;
            }

            this.readElement(
                    reader,
                    index + size,
                    container);
        }

        reader.endStructure(getDescriptor());

        return finishList(container);
    }

    public Object finishList(
            Object container) {
        return (ArrayList) container;
    }
}
