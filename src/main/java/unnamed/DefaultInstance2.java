/*
 * A single shared SingletonBase subclass instance, created eagerly when the class initialises.
 */
package unnamed;

public final class DefaultInstance2 extends SingletonBase {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
