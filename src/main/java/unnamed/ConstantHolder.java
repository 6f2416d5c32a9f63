/*
 * Holds one compile-time int constant, zero, which is inlined where it is used.
 */
package unnamed;

public final class ConstantHolder {
    public static final int DEFAULT_INDEX = 0;
}
