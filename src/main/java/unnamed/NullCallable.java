/*
 * Singleton ValueSource whose call returns null every time.
 */
package unnamed;

public final class NullCallable extends PermissionRequest3 implements ValueSource {
    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        return null;
    }
}
