/*
 * Holds one shared DefaultsHolder, built with a null argument, as a constant.
 */
package unnamed;

public abstract class Defaults16 {

    public static final DefaultsHolder DEFAULTS = new DefaultsHolder(null);
}
