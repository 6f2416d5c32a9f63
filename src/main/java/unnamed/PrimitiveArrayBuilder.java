/*
 * Abstract cursor with a current element and a settable position; advance moves any builder
 * forward by one through its own accessors.
 */
package unnamed;

public abstract class PrimitiveArrayBuilder {
   public abstract Object current();

   public static void advance(PrimitiveArrayBuilder arr) {
      arr.setPosition(arr.position() + 1);
   }

   public abstract void setPosition(int pos);

   public abstract int position();
}
