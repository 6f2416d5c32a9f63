/*
 * Formats date and time arguments for one conversion character, and hands anything other than a
 * Date, Calendar or Long to FormatOutput.appendArgument instead.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends SizedAdapterBase {
    public final ConversionSpec spec;

    public DateTimeConversion(FormatSpec formatSpec, int i, ConversionSpec dateConversion) {
        super(formatSpec, i);
        this.spec = dateConversion;
        StringBuilder sb = new StringBuilder("%");
        formatSpec.appendFlags(sb);
        sb.append(true != formatSpec.isUpperCase() ? 't' : 'T').append(dateConversion.kind);
    }

    @Override
    public final void formatArgument(FormatOutput formatter, Object obj) {
        char c = spec.kind;
        FormatSpec formatSpec = (FormatSpec) this.formatSpec;
        StringBuilder out= (StringBuilder)formatter.out;
        if (!(obj instanceof Date) && !(obj instanceof Calendar) && !(obj instanceof Long)) {
            FormatOutput.appendArgument(out, obj, "%t" + c);
            return;
        }
        // The pattern is rebuilt on each call from the spec's flags, case and kind. If appendFlags
        // adds nothing, upper case with kind 'Y' gives "%TY", which String.format applies under
        // DateFormats.LOCALE.
        StringBuilder sb = new StringBuilder("%");
        formatSpec.appendFlags(sb);
        sb.append(true != formatSpec.isUpperCase() ? 't' : 'T');
        sb.append(c);
        out.append(String.format(DateFormats.LOCALE, sb.toString(), obj));
    }
}
