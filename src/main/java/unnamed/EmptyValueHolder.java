/*
 * Holds one shared EMPTY instance that wraps a fresh, otherwise unreferenced Object.
 */
package unnamed;

public final class EmptyValueHolder extends ValueHolder7 {

  public EmptyValueHolder(Object value) {
    super(value);
  }

  public static final EmptyValueHolder EMPTY = new EmptyValueHolder(new Object());
}
