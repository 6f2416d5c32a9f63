/*
 * Format adapter whose kind byte picks one of three empty intermediates and the matching way to
 * turn a filled intermediate into a value. Kind 0 wraps a PartialValue in a ParsedValue, kind 1
 * builds a StateHolderA, and any other kind builds a YearMonth from year and monthNumber.
 * actualFormat returns the owner structure whatever the kind.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.YearMonth;
import java.util.Objects;

public final class PrimitiveAdapter extends DateTimeFormatBase {
   public final byte kind;
   public final FormatStructure owner;

   public PrimitiveAdapter(FormatStructure owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
      super();
   }

   @Override
   public final FormatStructure actualFormat() {
      byte kind = this.kind;
      return this.owner;
   }

   @Override
   public final FormatIntermediate emptyIntermediate() {
      // Kinds other than 0 and 1 fall to the year-month defaults, in step with
      // valueFromIntermediate.
      switch(this.kind) {
         case 0:
            return SessionDefaults.DEFAULTS;
         case 1:
            return ComponentsDefaults.EMPTY;
         default:
            return YearMonthFields.EMPTY;
      }
   }

   @Override
   public final Object valueFromIntermediate(FormatIntermediate intermediate) {
      switch(this.kind) {
         case 0: {
            PartialValue partial = (PartialValue)intermediate;
            return new ParsedValue(partial);
         }
         case 1: {
            StateHolderA components = (StateHolderA)intermediate;
            return components.build();
         }
         default: {
            IncompleteYearMonth fields = (IncompleteYearMonth)intermediate;
            Number year = fields.year;
            // Both fields are checked through YearMonthFields.requireField before being read as
            // ints.
            YearMonthFields.requireField(year, "year");
            int yearValue = year.intValue();
            Number monthNumber = fields.monthNumber;
            YearMonthFields.requireField(monthNumber, "monthNumber");
            int monthValue = monthNumber.intValue();

            YearMonth month;
            try {
               // YearMonth.of validates the pair, so a month outside 1 to 12, such as 13, throws
               // DateTimeException, which is rethrown here as IllegalArgumentException.
               month = YearMonth.of(yearValue, monthValue);
            } catch (DateTimeException e) {
               throw new IllegalArgumentException(e);
            }

            return new YearMonthValue(Objects.requireNonNull(month));
         }
      }
   }
}
