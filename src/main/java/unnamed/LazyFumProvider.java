/*
 * Singleton provider that creates one ProvidedValue at class initialization, keeps it in an
 * InstanceProvider, and returns whatever that holder currently holds from get, cast to
 * ProvidedValue.
 */
package unnamed;

final class StaticValueProvider implements ObjectProvider {
   public static final StaticValueProvider INSTANCE = new StaticValueProvider();
   public final InstanceProvider holder;

   public StaticValueProvider() {
      ProvidedValue value = new ProvidedValue();
      holder = new InstanceProvider(value);
   }

   @Override
   public final Object get() {
      return (ProvidedValue) holder.value;
   }
}
