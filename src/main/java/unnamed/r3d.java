/*
 * Jackson scalar serializer registered for Number, with a shared instance kept in a
 * package-private static field. intValue truncates fractions toward zero and wraps longs outside
 * int range. For example, 3.9 is written as 3 and 2^32 + 5 as 5.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

/**
 * Serializer that writes a number as its int value.
 */
@RuntimeTypeAnnotation
public final class r3d extends StdScalarSerializer<Object> {
    static final r3d instance = new r3d(Number.class);

    public r3d(Class clazz) {
        super(clazz);
    }

    @Override
    public final void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // A value that is not a Number fails this cast with ClassCastException.
        jgen.writeNumber(((Number) value).intValue());
    }
}
