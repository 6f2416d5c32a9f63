package unnamed;

public abstract class ArrayBuilder {
   public abstract Object current();

   /**
    * Moves the position forward by one using the subclass's getter and setter.
    */
   public static void advance(ArrayBuilder arr) {
      arr.setPosition(arr.position() + 1);
   }

   public abstract void setPosition(int pos);

   public abstract int position();
}
