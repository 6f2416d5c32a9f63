/*
 * Defines numeric field specs for day of month, ranging from 1 to 31, and for day of week, ranging
 * from 1 to 7.
 */
package unnamed;

public abstract class SpecConstants {
   public static final NumericFieldSpec primaryConfig;
   public static final NumericFieldSpec secondaryConfig;

   static {
      DayPropertyReference day = DayPropertyReference.DAY;
      primaryConfig = new NumericFieldSpec(new PropertyAccessorRef(day, day.getName()), 1, 31, null, 56);
      DayOfWeekProperty dayOfWeek = DayOfWeekProperty.DAY_OF_WEEK;
      secondaryConfig = new NumericFieldSpec(new PropertyAccessorRef(dayOfWeek, dayOfWeek.getName()), 1, 7, null, 56);
      // The returned name is discarded; only the call itself takes effect.
      DayOfYearProperty.INSTANCE.getName();
   }
}
