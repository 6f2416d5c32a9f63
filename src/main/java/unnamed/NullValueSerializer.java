/*
 * Jackson serializer that writes JSON null for any value. The shared INSTANCE is registered for
 * Object.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

@RuntimeTypeAnnotation
public final class NullValueSerializer extends StdSerializer<Object> {
	
	public static final NullValueSerializer INSTANCE = new NullValueSerializer(Object.class);
	
	@Override
	public final void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		gen.writeNull();
	}
	
	@Override
	public final void serializeWithType(Object value, JsonGenerator gen,
			SerializerProvider serializers, TypeSerializer typeSer) throws IOException {
		// Type information is ignored as well, so even polymorphic output gets a bare null and no
		// type id.
		gen.writeNull();
	}
	
	public NullValueSerializer(Class type) {
		super(type);
	}
}
