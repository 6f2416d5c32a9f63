/*
 * Holds one shared SessionHelper, built once at class load with the byte argument 19.
 */
package unnamed;

public abstract class Defaults4 {
    public static final SessionHelper DEFAULT;

    static {
        SessionHelper defaults2 = new SessionHelper((byte) 19);
        DEFAULT = defaults2;
    }
}
