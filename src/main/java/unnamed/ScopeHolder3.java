/*
 * Base class sharing two static LockObject instances, with a release hook that does nothing unless
 * a subclass overrides it.
 */
package unnamed;

public abstract class ScopeHolder3 {

    public static final LockObject first = new LockObject();

    public static final LockObject second = new LockObject();

    public ScopeHolder3() {
    }

    public void release() {
    }
}
