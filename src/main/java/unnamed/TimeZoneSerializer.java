package unnamed;

import java.util.TimeZone;

public final class TimeZoneSerializer extends TypedValueSerializer {
    public TimeZoneSerializer(Class cls) {
        super(cls);
    }

    @Override
    public final void f(Object obj, JsonGenerator jsonGenerator, m5h provider) {
        jsonGenerator.h1(((TimeZone) obj).getID());
    }

    @Override
    public final void g(Object obj, JsonGenerator jsonGenerator, m5h provider, lbk typeSerializer) {
        TimeZone timeZone = (TimeZone) obj;
        adm typeId = typeSerializer.d(JsonToken.VALUE_STRING, timeZone);
        typeId.b = TimeZone.class;
        adm writtenTypeId = typeSerializer.e(jsonGenerator, typeId);
        jsonGenerator.h1(timeZone.getID());
        typeSerializer.f(jsonGenerator, writtenTypeId);
    }
}
