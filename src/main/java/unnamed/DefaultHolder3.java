/*
 * Exposes one shared BufferChannel, created with argument 0, as DEFAULT.
 */
package unnamed;

public abstract class DefaultHolder3 {
  public static final BufferChannel DEFAULT = new BufferChannel(0);
}
