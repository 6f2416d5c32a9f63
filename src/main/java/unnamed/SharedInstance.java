/*
 * Holds one eagerly created instance of this wh4 subclass in INSTANCE.
 */
package unnamed;

public final class SharedInstance extends wh4 {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
