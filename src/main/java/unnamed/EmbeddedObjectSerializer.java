package unnamed;

public abstract class EmbeddedObjectSerializer extends BaseOptions {
    @Override
    public final void serializeWithType(JsonGenerator gen, SerializerProvider provider, TypeSerializerBase typeSerializerBase) {
        WritableTypeId writableTypeIdWriteTypePrefix = typeSerializerBase.writeTypePrefix(gen, typeSerializerBase.typeId(getJsonToken(), this));
        serialize(gen, provider);
        typeSerializerBase.writeTypeSuffix(gen, writableTypeIdWriteTypePrefix);
    }

    public JsonToken getJsonToken() {
        return JsonToken.VALUE_EMBEDDED_OBJECT;
    }
}
