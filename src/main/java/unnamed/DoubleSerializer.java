package unnamed;

@BuiltInSerializer
public final class DoubleSerializer extends ScalarSerializer<Object> {
    public DoubleSerializer(Class cls) {
        super(cls);
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Any value that is not a Double throws ClassCastException.
        jsonGenerator.writeNumber(((Double)obj).doubleValue());
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider, TypeSerializerBase typeSerializerBase) {
        double d = (Double)obj;
        int flags = NumberSerializerFlags.value;
        // Only NaN and infinite values are wrapped with a type id. Finite doubles are written as
        // bare numbers with no type information.
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            JsonToken jsonToken = JsonToken.VALUE_NUMBER_FLOAT;
            WritableTypeId writableTypeId = typeSerializerBase.writeTypePrefix(jsonGenerator, typeSerializerBase.typeId(jsonToken, obj));
            jsonGenerator.writeNumber(d);
            typeSerializerBase.writeTypeSuffix(jsonGenerator, writableTypeId);
            return;
        }
        jsonGenerator.writeNumber(d);
    }
}
