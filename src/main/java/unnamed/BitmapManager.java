/*
 * Holds a mutable Config whose bitmap pool is an untyped Object.
 */
package unnamed;

public final class BitmapManager {
    public Config config;

    public static final class Config {
        public Object bitmapPool;
    }
}
