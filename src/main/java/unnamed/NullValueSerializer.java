package unnamed;

/**
 * Writes JSON null for any value, even with a type serializer, so no type id is ever written.
 */
@RuntimeTypeAnnotation
public final class NullValueSerializer extends ArraySerializerBase<Object> {
	
	public static final NullValueSerializer INSTANCE = new NullValueSerializer(Object.class);
	
	@Override
	public final void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) {
		gen.writeNull();
	}
	
	@Override
	public final void serializeWithType(Object value, JsonGenerator gen,
			SerializerProvider serializers, TypeSerializerBase typeSer) {
		gen.writeNull();
	}
	
	public NullValueSerializer(Class type) {
		super(type);
	}
}
