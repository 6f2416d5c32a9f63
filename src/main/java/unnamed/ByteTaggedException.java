/*
 * A checked exception that carries a byte tag along with its message and cause, and is built
 * without a stack trace.
 */
package unnamed;

public final class ByteTaggedException extends Exception {
  public final byte tag;

  public ByteTaggedException(String message, Throwable cause, byte value) {
    super(message, cause);
    this.tag = value;
  }

  // Skips capturing a stack trace.
  @Override
  public final Throwable
  fillInStackTrace() {
    return this;
  }
}
