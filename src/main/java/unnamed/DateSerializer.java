package unnamed;

import java.text.DateFormat;
import java.util.Date;

@RuntimeTypeAnnotation
public final class DateSerializer extends DateSerializerBase<Date> {
    public static final DateSerializer DEFAULT_SERIALIZER = new DateSerializer(null, null);

    public DateSerializer(Boolean bool, DateFormat dateFormat) {
        super(Date.class, bool, dateFormat);
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        Date date = (Date) obj;
        if (asTimestamp(serializerProvider)) {
            jsonGenerator.writeNumber(date == null ? 0L : date.getTime());
            return;
        }
        serializeAsString(date, jsonGenerator, serializerProvider);
    }

    @Override
    public final DateSerializerBase withFormat(Boolean bool, DateFormat dateFormat) {
        return new DateSerializer(bool, dateFormat);
    }
}
