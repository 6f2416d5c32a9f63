/*
 * Jackson scalar serializer that writes any Number through intValue. Fractions are therefore
 * truncated toward zero, and values outside the int range are narrowed.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;
import java.io.IOException;

/**
 * Writes a {@link Number} value as an int.
 */
@JacksonStdImpl
public final class d9d
    extends StdScalarSerializer<Object>
{
    static final d9d INSTANCE = new d9d(Number.class);

    public d9d(final Class<?> cls) {
        super(cls, false);
    }

    @Override
    public final void serialize(final Object value, final JsonGenerator g, final SerializerProvider provider) throws IOException {
        // Example: 3.9 is written as 3, -3.9 as -3, and the Long 4294967301 as 5, since narrowing
        // keeps the low 32 bits.
        g.writeNumber(((Number) value).intValue());
    }

}
