package unnamed;

@StdImplementation
public final class ByteArraySerializer extends ArraySerializerBase<byte[]> {
    @Override
    public final boolean isEmpty(SerializerProvider provider, Object value) {
        // A zero-length array counts as empty; a null value would throw.
        byte[] bytes = (byte[]) value;
        return bytes.length == 0;
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator gen, SerializerProvider provider, TypeSerializerBase typeSer) {
        byte[] b = (byte[]) value;
        // The type prefix and suffix must bracket the binary write. The bytes go out as Base64 in
        // the config's variant.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(JsonToken.VALUE_EMBEDDED_OBJECT, b));
        gen.writeBinary(provider.getConfig().getBase64Variant(), b, 0, b.length);
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }

    public ByteArraySerializer(Class type) {
        super(type);
    }
}
