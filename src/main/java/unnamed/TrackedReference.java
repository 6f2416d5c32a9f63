package unnamed;

import java.lang.ref.WeakReference;

/**
 * The weak reference ReferenceMapSweeper's map holds; get() is null once its referent is cleared.
 */
public class TrackedReference extends WeakReference {
    public TrackedReference(Object referent) {
        super(referent);
    }
}
