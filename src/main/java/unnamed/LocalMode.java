/*
 * Defines one shared AeadCipher instance, LOCAL, named "local" with a false flag.
 */
package unnamed;

public final class LocalMode extends AeadCipher {
   public static final LocalMode LOCAL = new LocalMode("local", false);

   public LocalMode(String topHexThird, boolean causeSource) {
      super(topHexThird, causeSource);
   }
}
