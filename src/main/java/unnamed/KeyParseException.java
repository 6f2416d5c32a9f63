/*
 * Checked exception that carries only a message.
 */
package unnamed;

public final class KeyParseException extends Exception {
   public KeyParseException(String message) {
      super(message);
   }
}
