/*
 * Pairs a cacheable flag with an optional RuntimeException cause, and offers two shared cause-less
 * instances.
 */
package unnamed;

public final class CachedException {
    public static CachedException ABSENT;
    public static CachedException PRESENT;

    static {
        if (FutureBase.GENERATE_CAUSES) {
            ABSENT = null;
            PRESENT = null;
        } else {
            ABSENT = new CachedException(false, null);
            PRESENT = new CachedException(true, null);
        }
    }

    public final RuntimeException cause;
    public final boolean cacheable;

    public CachedException(boolean cacheable, RuntimeException cause) {
        this.cacheable = cacheable;
        this.cause = cause;
    }
}
