/*
 * Holds one shared BufferChannel, built with argument 0, for use as a default value.
 */
package unnamed;

public abstract class Defaults7 {
    public static final BufferChannel DEFAULT_VALUE = new BufferChannel(0);
}
