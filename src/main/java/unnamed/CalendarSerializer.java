package unnamed;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Writes a {@link Calendar} as epoch milliseconds, or as a formatted
 * date when timestamps are not used.
 */
@RuntimeTypeAnnotation
public final class CalendarSerializer
    extends SerializerBase<Calendar>
{
    /**
     * Shared instance that passes null for both the timestamp setting and the format.
     */
    public final static CalendarSerializer instance = new CalendarSerializer(null, null);

    public CalendarSerializer(final Boolean useTimestamp, final DateFormat customFormat) {
        super(Calendar.class, useTimestamp, customFormat);
    }
    
    @Override
	public final void serialize(final Object value, final JsonGenerator jGen,
            final SerializerProvider provider) {
        final Calendar cal = (Calendar)value;
        if (asTimestamp(provider)) {
            // In timestamp mode a null calendar is written as 0.
            jGen.writeNumber((cal == null) ? 0L : cal.getTimeInMillis());
        } else {
            writeFormatted(cal.getTime(), jGen, provider);
        }
    }
}
