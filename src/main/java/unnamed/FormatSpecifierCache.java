/*
 * A formatter that pairs a conversion character with format flags, passing both to a FormatVisitor
 * when asked to format a value. A shared table, built once when the class loads, holds ten ready
 * instances (indexes 0 to 9) with default flags for every ConversionChar, keyed in an unmodifiable
 * EnumMap.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifierCache extends SizedAdapterBase {
    public static final Map FORMAT_SPECIFIERS;
    public final ConversionChar conversion;

    static {
        // Every array has exactly ten slots, and slot i holds the instance built with index i.
        EnumMap enumMap = new EnumMap(ConversionChar.class);
        for (ConversionChar conversionChar : ConversionChar.values()) {
            FormatSpecifierCache[] formatSpecifierCacheArr = new FormatSpecifierCache[10];
            for (int i = 0; i < 10; i++) {
                formatSpecifierCacheArr[i] = new FormatSpecifierCache(i, conversionChar, FormatFlags.DEFAULT);
            }
            ((AbstractMap) enumMap).put((Object) conversionChar, (Object) formatSpecifierCacheArr);
        }
        FORMAT_SPECIFIERS = Collections.unmodifiableMap(enumMap);
    }

    public FormatSpecifierCache(int index, ConversionChar conversion, FormatFlags flags) {
        super(flags, index);
        CursorUtil.requireNonNull(conversion, "format char");
        this.conversion = conversion;
        if (!flags.isDefault()) {
            int i = conversion.code;
            // Clearing bit 0x20 upper-cases an ASCII lowercase letter, while the 0xffdf mask keeps
            // every other bit; for example, 'x' (0x78) becomes 'X' (0x58).
            int i2 = flags.isUpperCase() ? i & 0xffdf : i;
            StringBuilder sb = new StringBuilder("%");
            flags.appendTo(sb);
            sb.append((char) i2);
        }
    }

    @Override
    public final void format(FormatVisitor formatVisitor, Object obj) {
        // The flags handed to the superclass at construction come back here as options; if options
        // holds any other type, the cast throws ClassCastException.
        FormatFlags formatFlags = (FormatFlags) this.options;
        formatVisitor.visit(obj, this.conversion, formatFlags);
    }
}
