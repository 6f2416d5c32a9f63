/*
 * Kotlin mutable property reference for the day of a CalendarDate. get and set delegate to getDay
 * and setDay, casting the value to Integer.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import unnamed.datetime.CalendarDate;

public final class DayProperty extends MutablePropertyReference1Impl {
   /**
    * Shared instance; the signature string names the JVM getter that returns Integer.
    */
   public static final DayProperty DAY = new DayProperty(CalendarDate.class, "day", "getDay()Ljava/lang/Integer;", 0);

   @Override
   public final void set(Object target, Object value) {
      ((CalendarDate)target).setDay((Integer)value);
   }

   @Override
   public final Object get(Object target) {
      return ((CalendarDate)target).getDay();
   }

   public DayProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
