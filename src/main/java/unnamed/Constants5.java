/*
 * Holds one BufferChannel built with 0, shared by every read of EMPTY.
 */
package unnamed;

public abstract class Constants5 {
    public static final BufferChannel EMPTY = new BufferChannel(0);
}
