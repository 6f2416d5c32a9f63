/*
 * Prints an offset in seconds as a signed hours, minutes and seconds ID following one of the
 * PATTERNS, and parses such an ID back into OFFSET_SECONDS. The pattern's index sets the shape:
 * even indices put colons between fields, minutes are always present from index 3 and appear in 1
 * and 2 only when non-zero, and seconds follow the same rule from 7 and in 5 and 6. A zero offset
 * is printed and matched as noOffsetText. parse calls parseNumber once for each field, and
 * parseNumber shares a cursor and the field values through an int array.
 */
package unnamed;

/**
 * A strategy for printing and parsing the offset ID.
 */
public final class OffsetIdPrinterParser implements OffsetPrinterParser {
    /** Pre-defined pattern strings. */
    public static final String[] PATTERNS = {
            "+HH",
            "+HHmm",
            "+HH:mm",
            "+HHMM",
            "+HH:MM",
            "+HHMMss",
            "+HH:MM:ss",
            "+HHMMSS",
            "+HH:MM:SS",
    };
    /** The singleton instances. */
    public static final OffsetIdPrinterParser INSTANCE_ID_Z =
            new OffsetIdPrinterParser("Z", "+HH:MM:ss");
    /**
     * Both singletons use index 6 ("+HH:MM:ss") and differ only in the text printed for zero.
     */
    public static final OffsetIdPrinterParser INSTANCE_ID_ZERO =
            new OffsetIdPrinterParser("0", "+HH:MM:ss");

    /**
     * The text to use for zero.
     */
    public final String noOffsetText;
    /**
     * The type, controlling the format.
     */
    public final int patternType;

    /**
     * Constructor.
     *
     * @param noOffsetText   the text to use for UTC
     * @param pattern  the pattern
     */
    public OffsetIdPrinterParser(String noOffsetText, String pattern) {
        WalletUiUtils.requireNotNull(pattern, "pattern");
        this.noOffsetText = noOffsetText;
        // patternType is the index of the matching entry; for example "+HH:MM" gives 4.
        for (int i = 0; i < PATTERNS.length; i++) {
            if (PATTERNS[i].equals(pattern)) {
                this.patternType = i;
                return;
            }
        }
        // The throw after this call means the constructor cannot finish without patternType
        // assigned.
        Logger3.throwIllegalArgument("Invalid zone offset pattern: " + pattern);
        throw null;
    }

    @Override
    public boolean format(Holder context, StringBuilder buf) {
        Long offsetSecs = context.getValue(ChronoFieldAlias.OFFSET_SECONDS);
        // With no offset field, format reports failure and leaves buf untouched.
        if (offsetSecs == null) {
            return false;
        }
        int totalSecs = WalletUiUtils.toIntExact(offsetSecs);
        if (totalSecs == 0) {
            buf.append(noOffsetText);
        } else {
            int absHours = Math.abs((totalSecs / 3600) % 100);  // anything larger than 99 silently dropped
            // Example: -19800 gives hours 5, minutes 30 and seconds 0, so pattern 6 prints
            // "-05:30" and drops the optional seconds.
            int absMinutes = Math.abs((totalSecs / 60) % 60);
            int absSeconds = Math.abs(totalSecs % 60);
            int bufPos = buf.length();
            // output adds up only the fields that get printed, so it is zero when everything
            // printed is zero.
            int output = absHours;
            buf.append(totalSecs < 0 ? "-" : "+")
                    .append((char) (absHours / 10 + '0'))
                    .append((char) (absHours % 10 + '0'));
            // Minutes are printed for patterns 3 and up, and for 1 and 2 only when non-zero.
            if (patternType >= 3 || (patternType >= 1 && absMinutes > 0)) {
                buf.append((patternType % 2) == 0 ? ":" : "")
                        .append((char) (absMinutes / 10 + '0'))
                        .append((char) (absMinutes % 10 + '0'));
                output += absMinutes;
                // Seconds are printed only when minutes were, so a seconds field never appears
                // without minutes.
                if (patternType >= 7 || (patternType >= 5 && absSeconds > 0)) {
                    buf.append((patternType % 2) == 0 ? ":" : "")
                            .append((char) (absSeconds / 10 + '0'))
                            .append((char) (absSeconds % 10 + '0'));
                    output += absSeconds;
                }
            }
            // Example: 30 seconds with pattern 0 prints "+00", output is 0, and the text is
            // rewound to bufPos and replaced with noOffsetText.
            if (output == 0) {
                buf.setLength(bufPos);
                buf.append(noOffsetText);
            }
        }
        return true;
    }

    @Override
    public int parse(ParseContext context, CharSequence text, int position) {
        // Returns the position after the parsed text on success, or the complement of the start
        // position (always negative) on failure.
        int length = text.length();
        int noOffsetLen = noOffsetText.length();
        // When noOffsetText is empty, reaching the end of the text counts as a zero offset.
        if (noOffsetLen == 0) {
            if (position == length) {
                return context.storeField(ChronoFieldAlias.OFFSET_SECONDS, 0L, position, position);
            }
        } else {
            if (position == length) {
                return ~position;
            }
            // Matching noOffsetText gives a zero offset and takes up exactly its length.
            if (context.regionMatches(text, position, noOffsetText, 0, noOffsetLen)) {
                return context.storeField(ChronoFieldAlias.OFFSET_SECONDS, 0L, position, position + noOffsetLen);
            }
        }

        // parse normal plus/minus offset
        char sign = text.charAt(position);  // IOOBE if invalid position
        if (sign == '+' || sign == '-') {
            int negative = (sign == '-' ? -1 : 1);
            // Slot 0 is the cursor, starting just after the sign; slots 1 to 3 hold hours, minutes
            // and seconds and stay 0 if those fields are skipped.
            int[] array = new int[4];
            array[0] = position + 1;
            // parseNumber returns true on error. Hours are always required, minutes are required
            // for patterns 3 and up, and seconds are passed as optional.
            if (!parseNumber(array, 1, text, true) &&
                    !parseNumber(array, 2, text, patternType >= 3) &&
                    !parseNumber(array, 3, text, false)) {
                // success
                long offsetSecs = negative * (array[1] * 3600L + array[2] * 60L + array[3]);
                // Example: "+05:30" with pattern 4 gives 5*3600 + 30*60 = 19800, and the text
                // consumed ends at array[0].
                return context.storeField(ChronoFieldAlias.OFFSET_SECONDS, offsetSecs, position, array[0]);
            }
        }
        // handle special case of empty no offset text
        if (noOffsetLen == 0) {
            // With empty noOffsetText, a missing or broken signed offset still succeeds as zero
            // and consumes nothing.
            return context.storeField(ChronoFieldAlias.OFFSET_SECONDS, 0L, position, position + noOffsetLen);
        }
        return ~position;
    }

    /**
     * Parse a two digit zero-prefixed number.
     *
     * @param array  the array of parsed data, 0=pos,1=hours,2=mins,3=secs, not null
     * @param arrayPos  the position to parse
     * @param parseText  the offset ID, not null
     * @param required  whether this number is required
     * @return true if an error occurred
     */
    public final boolean parseNumber(int[] array, int arrayPos, CharSequence parseText, boolean required) {
        // The bound (patternType + 3) / 2 is the last slot that can be read: pattern 0 gives 1, so
        // minutes and seconds are skipped, and patterns 1 and 2 give 2, so seconds are skipped.
        if ((patternType + 3) / 2 < arrayPos) {  // ignore seconds/minutes
            return false;
        }
        int pos = array[0];
        // Colon patterns need ':' before minutes and seconds; a missing colon is an error only
        // when the field is required.
        if ((patternType % 2) == 0 && arrayPos > 1) {  // expect colon
            if (pos + 1 > parseText.length() || parseText.charAt(pos) != ':') {
                return required;
            }
            pos++;
        }
        if (pos + 2 > parseText.length()) {  // can't have read 2 digits
            return required;
        }
        char ch1 = parseText.charAt(pos);  // IOOBE if invalid pos
        char ch2 = parseText.charAt(pos + 1);
        if (ch1 < '0' || ch1 > '9' || ch2 < '0' || ch2 > '9') {
            return required;
        }
        // Converts two ASCII digits to a number, for example "07" to 7. Values over 59 are
        // rejected for every field, hours included.
        int value = (ch1 - 48) * 10 + (ch2 - 48);
        if (value < 0 || value > 59) {
            return required;
        }
        array[arrayPos] = value;
        // The cursor moves only on success, so a failed optional field leaves it where it was.
        array[0] = pos + 2;
        return false;
    }

    @Override
    public String toString() {
        // Single quotes in the zero text are doubled because the text is printed inside quotes, as
        // in Offset(+HH:MM:ss,'Z').
        String converted = noOffsetText.replace("'", "''");
        StringBuilder msg = new StringBuilder();
        msg.append("Offset");
        msg.append("(");
        msg.append(PATTERNS[patternType]);
        msg.append(",'");
        msg.append(converted);
        msg.append("')");
        return msg.toString();
    }
}
