/*
 * Holds two Base64 encoding flags. When both are set, the constructor calls Logger3.fail with
 * "Failed requirement." and then throws, so no such instance is ever returned.
 */
package unnamed;

public class Base64Config {
    public static final DefaultBase64Config Companion = new DefaultBase64Config(null);
    public final boolean isUrlSafe;
    public final boolean isMimeScheme;

    static {
        new Base64Config(-1, true, false);
        new Base64Config(76, false, true);
        new Base64Config(64, false, true);
    }

    public Base64Config(int lineLength, boolean isUrlSafe, boolean isMimeScheme) {
        this.isUrlSafe = isUrlSafe;
        this.isMimeScheme = isMimeScheme;
        // URL-safe and MIME modes exclude each other
        if (isUrlSafe && isMimeScheme) {
            Logger3.fail("Failed requirement.");
            throw null;
        }
    }
}
