/*
 * tgi subclass whose two constructors both pass 0 upward and ignore any int given.
 */
package unnamed;

public class BaseHolder extends tgi {
   public BaseHolder() {
      super(0);
   }

   public BaseHolder(int i) {
      super(0);
   }
}
