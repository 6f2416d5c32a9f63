/*
 * Holds one shared DefaultsImpl instance, created when the class loads.
 */
package unnamed;

public abstract class Defaults15{

    public static final DefaultsImpl INSTANCE = new DefaultsImpl();
}
