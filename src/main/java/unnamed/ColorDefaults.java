/*
 * Holds one fm3, built once in the static initializer from an integer constant, false and a ko3.
 */
package unnamed;

public final class ColorDefaults {
    public static final fm3 defaultTheme;

    static {
        ko3 content = new ko3((byte)14);
        defaultTheme = new fm3(-1534833525, false, content);
    }
}
