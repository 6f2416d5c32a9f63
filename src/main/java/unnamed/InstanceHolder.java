/*
 * Eagerly created instance of a class that has no state.
 */
package unnamed;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
