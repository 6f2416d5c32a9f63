/*
 * kotlinx.serialization serializer for UtcOffset values. Decoding reads a string and parses it
 * with the formatter matching the format held by hwk.a, falling back to that format's own parser.
 * Encoding writes the value's toString().
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public final class UtcOffsetSerializer implements tq9 {

    public static final UtcOffsetSerializer INSTANCE = new UtcOffsetSerializer();

    public static final q7f descriptor;

    @Override
    public final Object b(by4 decoder) {
        String string = decoder.z();
        gwk formatStyle = (gwk) hwk.a.getValue();

        DateTimeFormatter ISO_OFFSET_FORMATTER;
        // Comparisons are by reference against the values held in hwk.a, hwk.b and hwk.c, checked
        // in that order.
        if (formatStyle == hwk.a.getValue()) {
            ISO_OFFSET_FORMATTER = (DateTimeFormatter) jwk.a.getValue();
            return jwk.a(string, ISO_OFFSET_FORMATTER);
        }

        if (formatStyle == hwk.b.getValue()) {
            ISO_OFFSET_FORMATTER = (DateTimeFormatter) jwk.b.getValue();
            return jwk.a(string, ISO_OFFSET_FORMATTER);
        }

        if (formatStyle == hwk.c.getValue()) {
            ISO_OFFSET_FORMATTER = (DateTimeFormatter) jwk.c.getValue();
            return jwk.a(string, ISO_OFFSET_FORMATTER);
        }

        // Used when the format matches none of the three: the format object parses the string
        // itself.
        return (dwk) formatStyle.c(string);
    }

    @Override
    public final void d(wki encoder, Object value) {
        dwk offset = (dwk) value;
        encoder.s(offset.toString());
    }

    @Override
    public final s9h a() {
        return descriptor;
    }

    static {
        // The descriptor carries only a serial name, built by mip.a from
        // "kotlinx.datetime.UtcOffset".
        descriptor = mip.a("kotlinx.datetime.UtcOffset");
    }
}
