/*
 * Holds one shared default BufferConfig built with the byte argument 16.
 */
package unnamed;

public abstract class Defaults8 {
    public static final BufferConfig DEFAULT = new BufferConfig((byte) 16);
}
