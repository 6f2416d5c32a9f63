/*
 * Writes a double array as an array of numbers through an OutputGenerator, or writes only the
 * contents when the array has exactly one element and single-value unwrapping applies.
 */
package unnamed;

@RuntimeTypeAnnotation
public final class DoubleArrayValueSerializer extends ArrayValueSerializerBase<double[]> {
    // Resolves the element type when the class is loaded
    static {
        TypeRegistry.defaultInstance().getClass();
        TypeRegistry.constructType(double.class);
    }

    public DoubleArrayValueSerializer(Class cls) {
        super(cls);
    }

    public DoubleArrayValueSerializer(ArrayValueSerializerBase ser,
                                      PropertyRef property, Boolean unwrapSingle) {
        super(ser, property, unwrapSingle);
    }

    @Override
    public final ValueSerializerBase<?> withResolved(PropertyRef property,
                                                     Boolean unwrapSingle) {
        // Returns a new serializer bound to the given property and unwrap setting, leaving this
        // one unchanged.
        return new DoubleArrayValueSerializer(this, property, unwrapSingle);
    }

    @Override
    public final ContainerValueSerializer<?> unwrappingSerializer(TypeSerializerBase unwrapper) {
        // Returns itself, so unwrapping leaves the flat number output unchanged.
        return this;
    }

    @Override
    public final boolean isEmpty(SerializerContext prov, Object value) {
        // An array of length zero counts as empty.
        return ((double[]) value).length == 0;
    }

    @Override
    public final void serialize(Object value, OutputGenerator g, SerializerContext provider) {
        final double[] arr = (double[]) value;
        final int len = arr.length;
        // Example: {2.5} with unwrapping enabled is written as the bare number 2.5; {2.5, 3.0}
        // always gets start and end array markers.
        if (len == 1 && shouldUnwrapSingle(provider)) {
            serializeContents(value, g, provider);
            return;
        }
        g.getClass();
        // Checks the offset and length against the array size before the array is opened; here
        // both equal the full length.
        OutputGenerator.checkOffsets(len, arr.length);
        g.writeStartArray(arr);
        serializeContents(value, g, provider);
        g.writeEndArray();
    }

    @Override
    public final void serializeContents(Object value, OutputGenerator g, SerializerContext provider) {
        double[] arr = (double[]) value;
        for (double d : arr) {
            g.writeNumber(d);
        }
    }
}
