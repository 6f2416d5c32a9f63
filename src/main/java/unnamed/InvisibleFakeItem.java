/*
 * Provides one shared AeadCipher subclass instance, named invisible_fake and created with its flag
 * false, at class load.
 */
package unnamed;

public final class InvisibleFakeItem extends AeadCipher {
   public static final InvisibleFakeItem invisibleFake;

   static {
      InvisibleFakeItem item = new InvisibleFakeItem("invisible_fake", false);
      invisibleFake = item;
   }

   public InvisibleFakeItem(String name, boolean enabled) {
      super(name, enabled);
   }
}
