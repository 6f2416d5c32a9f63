/*
 * Creates a single shared AeadCipher-derived instance, PRIVATE, named "private" with its public
 * flag false.
 */
package unnamed;

public final class PrivateVisibility extends AeadCipher {
    public static final PrivateVisibility PRIVATE;

    public PrivateVisibility(String name, boolean publicApi) {
        super(name, publicApi);
    }

    static {
        PrivateVisibility visibility = new PrivateVisibility("private", false);
        PRIVATE = visibility;
    }
}
