/*
 * Serializes double arrays element by element. newBuilder starts a growable buffer, readElement
 * decodes one double per index and appends it, and writeElements encodes the first count entries
 * with their indices. INSTANCE is the shared adapter over DoubleElementSerializer.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

public final class DoubleArrayAdapter extends PrimitiveArrayAdapter {
    public static final DoubleArrayAdapter INSTANCE;

    static {
        // Touches DoubleCompanion.INSTANCE so that class is initialized before INSTANCE is built;
        // getClass throws if it is null.
        DoubleCompanion.INSTANCE.getClass();
        INSTANCE = new DoubleArrayAdapter(DoubleElementSerializer.INSTANCE);
    }

    @Override
    public final void readElement(CompositeDecoder reader, int i, Object builder) {
        DoubleArrayBuilder doubleBuilder = (DoubleArrayBuilder) builder;
        doubleBuilder.getClass();
        double value = reader.decodeDoubleElement(descriptor, i);
        // Grows the buffer before writing so position stays inside it, then position moves past
        // the new value.
        ArrayBuilder.grow(doubleBuilder);
        doubleBuilder.buffer[doubleBuilder.position++] = value;
    }

    @Override
    public final void writeElements(Encoder messageWriter, Object value, int count) {
        double[] array;
        int i;

        array = (double[]) value;

        // These getClass calls throw NullPointerException on a null writer or array before any
        // output is written.
        messageWriter.getClass();
        array.getClass();

        // Only indices below count are written, so count above the array length ends in
        // ArrayIndexOutOfBoundsException.
        for (i = 0; i < count; i = i + 1) {
            double element = array[i];
            messageWriter.beginElement(descriptor, i);
            messageWriter.encodeDouble(element);
        }
    }

    @Override
    public final ArrayBuilder newBuilder() {
        DoubleArrayBuilder builder = new DoubleArrayBuilder();
        // Starts with room for 10 values, and readElement grows the buffer as needed.
        double[] array = new double[10];
        builder.buffer = array;
        builder.position = 0;
        return builder;
    }

    @Override
    public final int getSize(Object objectArray) {
        double[] array = (double[]) objectArray;
        array.getClass();
        return array.length;
    }

    public DoubleArrayAdapter(TypeInfo typeInfo) {
        super(typeInfo);
    }
}
