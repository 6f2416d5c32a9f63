/*
 * Jackson serializer for Calendar values. It asks the base class, through _asTimestamp and the
 * provider, which form to write. The timestamp branch writes getTimeInMillis; the other branch
 * hands the calendar's Date to the base string formatter.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.DateTimeSerializerBase;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * Writes a {@link Calendar} as epoch milliseconds, or as a formatted
 * date when timestamps are not used.
 */
@RuntimeTypeAnnotation
public final class CalendarSerializer
    extends DateTimeSerializerBase<Calendar>
{
    /**
     * Shared default instance with no explicit timestamp setting and no custom format, so the base
     * class and provider settings decide the output form.
     */
    public final static CalendarSerializer instance = new CalendarSerializer(null, null);

    public CalendarSerializer(final Boolean useTimestamp, final DateFormat customFormat) {
        super(Calendar.class, useTimestamp, customFormat);
    }
    
    @Override
	public final void serialize(final Calendar value, final JsonGenerator jGen,
            final SerializerProvider provider) throws IOException {
        final Calendar cal = (Calendar)value;
        if (_asTimestamp(provider)) {
            // In timestamp mode a null calendar is written as 0.
            jGen.writeNumber((cal == null) ? 0L : cal.getTimeInMillis());
        } else {
            _serializeAsString(cal.getTime(), jGen, provider);
        }
    }

    @Override
    protected final long _timestamp(final Calendar cal) {
        // Uses the same null-to-0 rule as serialize, so both timestamp paths give the same number.
        return (cal == null) ? 0L : cal.getTimeInMillis();
    }

    @Override
    public final CalendarSerializer withFormat(final Boolean useTimestamp, final DateFormat customFormat) {
        // Builds a new instance rather than changing this one, so the shared instance keeps its
        // settings.
        return new CalendarSerializer(useTimestamp, customFormat);
    }
}
