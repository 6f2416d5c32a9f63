/*
 * Formats a Date, Calendar or Long as one date/time conversion, using a "%t" or "%T" pattern built
 * from the padding options and conversion character. Any other argument type is reported as a bad
 * argument and nothing is formatted.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeFormatSpec extends SizedAdapterBase {
    public final DateConversion spec;

    public DateTimeFormatSpec(FormatOptions padding, int position, DateConversion spec) {
        super(padding, position);
        this.spec = spec;
        StringBuilder sb = new StringBuilder("%");
        padding.appendFlags(sb);
        sb.append(padding.isUpperCase() ? 'T' : 't');
        sb.append(spec.conversion);
    }

    @Override public final void appendFormatted(FormatWriter formatter, Object value) {
        char mParamChar = spec.conversion;
        FormatOptions padding = (FormatOptions) this.options;
        StringBuilder out = (StringBuilder) formatter.buffer;
        if (value instanceof Date || value instanceof Calendar || value instanceof Long) {
            // For uppercase options and conversion 'Y', the pattern is "%", then the padding
            // flags, then "TY". It is formatted with FormatDefaults.LOCALE, not the default
            // locale.
            StringBuilder sb = new StringBuilder("%");
            padding.appendFlags(sb);
            sb.append(padding.isUpperCase() ? 'T' : 't');
            sb.append(mParamChar);
            String fmt = sb.toString();
            out.append((CharSequence) String.format(FormatDefaults.LOCALE, fmt, value));
        } else {
            int length = String.valueOf(mParamChar).length();
            // The capacity covers "%t" plus the single conversion character.
            StringBuilder sb = new StringBuilder(length + 2);
            sb.append("%t");
            sb.append(mParamChar);
            // The bad-argument message always uses lowercase "%t", whatever the padding's case.
            FormatWriter.appendBadArgument(out, value, sb.toString());
        }
    }
}
