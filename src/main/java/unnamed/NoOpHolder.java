/*
 * Shared single instance of an AbstractKeyValueMap subclass that adds no members.
 */
package unnamed;

public final class NoOpHolder extends AbstractKeyValueMap {

  public static final NoOpHolder INSTANCE = new NoOpHolder();
}
