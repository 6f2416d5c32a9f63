/*
 * Forwards a pfa value and a key to the f6 constructor.
 */
package unnamed;

public final class ListenableFutureHolder extends f6 {
  public ListenableFutureHolder(pfa value, Object key) {
    super(value, key);
  }
}
