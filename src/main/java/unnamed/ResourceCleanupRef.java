/*
 * Phantom reference to a TrackedResource that carries a pending set and a cleanup action. It is
 * enqueued on q once the referent becomes phantom reachable, and get always returns null.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ResourceCleanupRef extends PhantomReference {

    public final CleanupAction cleanup;
    public final Set pending;

    public ResourceCleanupRef(TrackedResource referent, ReferenceQueue q, Set pending, CleanupAction cleanup) {
        super(referent, q);
        this.pending = pending;
        this.cleanup = cleanup;
    }

}
