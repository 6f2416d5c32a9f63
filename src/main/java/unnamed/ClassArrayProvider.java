/*
 * Supplies a Class array for a given type by delegating to the owner's reader; the owner is its
 * only state.
 */
package unnamed;

final class ClassArrayProvider implements ValueProvider<Class<?>[]> {
   final TypeProviders owner;

   public ClassArrayProvider(TypeProviders owner) {
      this.owner = owner;
   }

   @Override
   public final Object provide(BaseType type) {
      return this.owner.reader.readClassArray(type);
   }
}
