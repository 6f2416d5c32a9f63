/*
 * Turns one FormatStructure into a format for one of three value kinds chosen by the kind byte: 0
 * for date-time contents, 1 for date contents, and 2 or any other byte for year-month contents.
 * emptyContents supplies the starting contents for that kind, structure returns the same
 * descriptor whatever the kind, and fromContents converts filled contents into the final value.
 * The contents passed to fromContents must be of the type that matches the kind, or its cast fails
 * with ClassCastException.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.YearMonth;
import java.util.Objects;

public final class DescriptorAdapter extends AbstractFormat
{
    public final byte kind;
    public final FormatStructure descriptor;
    @Override
    public final FormatContents emptyContents(){switch (this.kind) {
            case 1:
                return DateContentsDefaults.EMPTY;
            case 0:
                return DateTimeContentsDefaults.EMPTY;
            case 2:
                return YearMonthContentsDefaults.EMPTY;
            default:
                return YearMonthContentsDefaults.EMPTY;
        }
    }
    @Override
    public final FormatStructure structure(){switch (this.kind) {
            case 1:
            case 2:
                return this.descriptor;
            case 0:
                return this.descriptor;
            default:
                return this.descriptor;
        }


    }
    @Override
    public final Object fromContents(FormatContents formatContents){switch (this.kind) {
            case 1:
                DateContents dateContents = (DateContents) formatContents;
                // getClass forces a NullPointerException here when the contents are null.
                dateContents.getClass();
                return dateContents.toValue();
            case 0:
                return new DateTimeResult((DateTimeContents) formatContents);
            case 2:
            default:
                YearMonthContents contents = (YearMonthContents) formatContents;
                // Both year and monthNumber go through requireField before they are unboxed, so a
                // missing field is reported by name instead of failing in intValue.
                contents.getClass();
                Number number = contents.year;
                YearMonthContentsDefaults.requireField(number, "year");
                int y = number.intValue();
                number = contents.monthNumber;
                YearMonthContentsDefaults.requireField(number, "monthNumber");
                int m = number.intValue();
                YearMonth ym;
                try {
                    ym = YearMonth.of(y, m);
                } catch (DateTimeException e) {
                    // An out-of-range value, such as month 13, makes YearMonth.of throw
                    // DateTimeException, which is rethrown as IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }

                return new YearMonthValue(Objects.requireNonNull(ym));
        }}
    
    public DescriptorAdapter(FormatStructure descriptor, byte kind) {
        super();
        this.kind = kind;
        this.descriptor = descriptor;
    }
}
