/*
 * Exposes one shared DefaultSpec instance as CODEC.
 */
package unnamed;

public abstract class CodecHolder {
    public static final DefaultSpec CODEC = new DefaultSpec();
}
