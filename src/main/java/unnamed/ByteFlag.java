/*
 * Flag type carrying a byte tag; all four constants use tag 4 yet are distinct objects.
 */
package unnamed;

public final class ByteFlag extends FlagBase {
   public static final ByteFlag FLAG_C = new ByteFlag((byte)4);
   public static final ByteFlag FLAG_D = new ByteFlag((byte)4);
   public static final ByteFlag FLAG_E = new ByteFlag((byte)4);
   public static final ByteFlag FLAG_F = new ByteFlag((byte)4);

   public ByteFlag(byte tag) {
      super(tag);
   }
}
