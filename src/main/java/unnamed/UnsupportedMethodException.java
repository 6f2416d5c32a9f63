/*
 * Error subclass carrying a message; being an Error, it is not caught by catch (Exception) blocks.
 */
package unnamed;

public final class UnsupportedMethodException extends Error {
   public UnsupportedMethodException(String message) {
      super(message);
   }
}
