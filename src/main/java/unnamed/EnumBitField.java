package unnamed;

/**
 * A bit-packed enum field; decodeEntry masks the field's bits out of a value, shifts them down by
 * minLength and returns the entry whose count matches; bitWidth is the index of the highest set
 * bit of (entry count - 1) plus one.
 */
public final class EnumBitField extends Transcoder {
    public final CountProvider[] enumEntries;

    public EnumBitField(int index, CountProvider[] enumEntries) {
        super(index, bitWidth(enumEntries), (byte) 1);
        this.enumEntries = enumEntries;
    }

    private static int bitWidth(CountProvider[] enumEntries) {
        if (enumEntries == null) {
            Logger3.fail("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
            throw null;
        }
        // One entry gives count - 1 = 0, which has no set bit, so one bit is reserved for it.
        if (enumEntries.length - 1 == 0) {
            return 1;
        }
        int countEnumEntries = enumEntries.length - 1;
        int bit = 31;
        int checked = 0;
        while (true) {
            if (checked >= 32) {
                TypeErrors.fail(enumEntries.getClass(), "Empty enum: ");
                throw null;
            }
            // Scans down from bit 31 to the highest set bit; for example, 5 entries give 4 =
            // 0b100, so bit 2 and a width of 3.
            if (((countEnumEntries >> bit) & 1) != 0) {
                break;
            }
            --bit;
            ++checked;
        }
        return bit + 1;
    }

    public final Object decodeEntry(int value) {
        // With minLength 2 and maxLength 3 the mask is 0b11100; value 0b10110 masks to 0b10100 and
        // shifts to 5.
        int masked = ((1 << this.maxLength) - 1) << this.minLength & value;
        int shift = this.minLength;
        int number = masked >> shift;
        CountProvider[] enumEntries = this.enumEntries;
        for (CountProvider anEnumEntry : enumEntries) {
            if (anEnumEntry.getCount() == number) {
                return anEnumEntry;
            }
        }

        // Returned when no entry's count equals the decoded number.
        return null;
    }
}
