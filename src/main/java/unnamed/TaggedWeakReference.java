/*
 * Weak reference to a TrackedObject with a strongly held tag that stays readable after the
 * referent is cleared.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference<TrackedObject> {
    public final Object tag;

    public TaggedWeakReference(TrackedObject referent, Object tag) {
        super(referent);
        this.tag = tag;
    }
}
