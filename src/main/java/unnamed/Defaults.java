/*
 * Holds one shared LocalKey, created once at class load from Unset.DEFAULT.
 */
package unnamed;

public abstract class Defaults {
   public static final LocalKey instance$delegate;

   static {
      Unset unset = Unset.DEFAULT;
      instance$delegate = new LocalKey(unset, (byte)0);
   }
}
