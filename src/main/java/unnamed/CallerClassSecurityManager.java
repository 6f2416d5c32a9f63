/*
 * Exposes the protected SecurityManager.getClassContext as public, so callers can read the classes
 * on the current call stack.
 */
package unnamed;

public final class CallerClassSecurityManager extends SecurityManager {
    @Override
    public final Class<?>[] getClassContext() {
        return super.getClassContext();
    }
}
