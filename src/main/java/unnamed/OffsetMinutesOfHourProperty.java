/*
 * Property reference for SettingsStore's offsetMinutesOfHour. get and set cast the receiver to
 * SettingsStore and forward to its getter and setter, passing the value as an Integer, and callers
 * use the shared instance.
 */
package unnamed;

public final class OffsetMinutesOfHourProperty extends MemberProperty {
   public static final OffsetMinutesOfHourProperty instance = new OffsetMinutesOfHourProperty(SettingsStore.class, "offsetMinutesOfHour", "getOffsetMinutesOfHour()Ljava/lang/Integer;", 0);

   @Override
   public final void set(Object receiver, Object value) {
      ((SettingsStore) receiver).setOffsetMinutesOfHour((Integer) value);
   }

   @Override
   public final Object get(Object receiver) {
      return ((SettingsStore) receiver).getOffsetMinutesOfHour();
   }

   public OffsetMinutesOfHourProperty(Class ownerClass, String name, String signature, int flags) {
      super(ownerClass, name, signature, flags);
   }
}
