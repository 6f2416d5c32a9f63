/*
 * Holds one shared BufferSpec built from 15, BufferPolicy.DEFAULT and 2.
 */
package unnamed;

public abstract class RetryDefaults {
    public static final BufferSpec DEFAULT_CONFIG = new BufferSpec(15, BufferPolicy.DEFAULT, 2);
}
