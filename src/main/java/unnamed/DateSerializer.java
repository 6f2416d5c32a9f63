/*
 * Jackson serializer for java.util.Date that writes each value either as an epoch-millisecond
 * number or as a formatted string. The base class's _asTimestamp decides which one for each call,
 * using the provider. withFormat builds a new instance rather than changing this one, so the
 * shared DEFAULT_SERIALIZER, which has no timestamp flag and no format, keeps its settings.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.DateTimeSerializerBase;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

@RuntimeTypeAnnotation
public final class DateSerializer extends DateTimeSerializerBase<Date> {
    public static final DateSerializer DEFAULT_SERIALIZER = new DateSerializer(null, null);

    public DateSerializer(Boolean bool, DateFormat dateFormat) {
        super(Date.class, bool, dateFormat);
    }

    @Override
    public final void serialize(Date obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        Date date = (Date) obj;
        if (_asTimestamp(serializerProvider)) {
            // A null date is written as 0 rather than being skipped, and _timestamp follows the
            // same rule.
            jsonGenerator.writeNumber(date == null ? 0L : date.getTime());
            return;
        }
        _serializeAsString(date, jsonGenerator, serializerProvider);
    }

    @Override
    public final DateSerializer withFormat(Boolean bool, DateFormat dateFormat) {
        return new DateSerializer(bool, dateFormat);
    }

    @Override
    protected final long _timestamp(Date date) {
        return date == null ? 0L : date.getTime();
    }
}
